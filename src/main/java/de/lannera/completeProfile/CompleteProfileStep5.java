/*
 * The final step shows a title and a progress bar, both tinted with the accent color. The bar
 * becomes visible when command 4 arrives on the shared stream. validate is inherited and always
 * passes, so on Next the helper sends command 1 with -1 rather than advancing.
 */
package de.lannera.completeProfile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.lannera.R;
import de.lorletec.common.utils.TintUtils;

public class CompleteProfileStep5 extends StepFragment {

    private TextView titleView;
    private ProgressBar progressBar;

    @Override
    protected void bindViews(View v, LayoutInflater inflater) {
        this.titleView = v.findViewById(R.id.s);
        this.titleView.setText(R.string.b);
        this.progressBar = v.findViewById(R.id.p);
        // The observer is tied to the fragment's lifecycle and ignores every command code other
        // than 4.
        model.commands.observe(this, new Observer<ActivityCommand>() {
            @Override
            public void onChanged(ActivityCommand activityCommand) {
                // Command 4 shows the progress indicator
                if (activityCommand.code == 4) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e;
    }

    @Override
    protected void applyColors() {
        titleView.setTextColor(getAccentColor());
        TintUtils.tintDrawable(progressBar.getIndeterminateDrawable(), getAccentColor());
    }
}
