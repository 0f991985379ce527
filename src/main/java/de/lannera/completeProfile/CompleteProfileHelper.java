/*
 * Drives a five-step profile wizard inside one fragment container. Each Next click validates the
 * step currently shown and, if it passes, replaces it with the following step on the back stack.
 * Back stack changes are reported to the host as command 1 carrying the entry count. Passing the
 * last step sends command 1 with -1 instead of advancing.
 */
package de.lannera.completeProfile;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class CompleteProfileHelper {
    private final FragmentActivity activity;
    private final FragmentInterface model;
    private final int containerId;

    public CompleteProfileHelper(
            FragmentActivity activity,
            FragmentInterface model,
            int step1ContainerId,
            Button nextButton) {
        this.containerId = step1ContainerId;
        this.activity = activity;
        this.model = model;
        nextButton.setOnClickListener(this::onNextClick);
        // The count reporter is registered once for the lifetime of this helper.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(this::reportBackStackCount);
        // With an empty container, this puts step 1 in place.
        showCurrentStep();
    }

    private void reportBackStackCount() {
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Command 1 carries the back stack entry count
        this.model.sendCommand(new ActivityCommand(1, backStackEntryCount));
    }

    // Advances to the next step once the current one validates
    private void showCurrentStep() {
        FragmentManager fm = activity.getSupportFragmentManager();

        // The cast requires that only StepFragment subclasses are ever put in this container.
        StepFragment step = (StepFragment) fm.findFragmentById(containerId);
        if (step == null) {
            // Step 1 is also added to the back stack, so the count reported once it is shown is 1.
            replaceStep(fm, new CompleteProfileStep1());
        } else if (step instanceof CompleteProfileStep1) {
            // A failing validate leaves the current step on screen, and the step shows its own
            // errors.
            if (step.validate()) {
                replaceStep(fm, new CompleteProfileStep2());
            }
        } else if (step instanceof CompleteProfileStep2) {
            if (step.validate()) {
                replaceStep(fm, new CompleteProfileStep3());
            }
        } else if (step instanceof CompleteProfileStep3) {
            if (step.validate()) {
                replaceStep(fm, new CompleteProfileStep4());
            }
        } else if (step instanceof CompleteProfileStep4) {
            if (step.validate()) {
                replaceStep(fm, new CompleteProfileStep5());
            }
        } else if (step instanceof CompleteProfileStep5) {
            // Last step: count -1 tells the host the flow is done
            model.sendCommand(new ActivityCommand(1, -1));
        }
    }

    /**
     * Each step goes on the back stack under its class name, so Back returns to the previous step
     * while its data stays in the shared model.
     */
    private void replaceStep(FragmentManager fm, Fragment next) {
        fm
                .beginTransaction()
                .addToBackStack(next.getClass().getSimpleName())
                .replace(containerId, next)
                .commit();
    }

    private void onNextClick(View v) {
        showCurrentStep();
    }
}
