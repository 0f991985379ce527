package de.lorletec.ui.profile.edit.training;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.profile.edit.BasicEditFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edit screen for the per-limb and torso muscle values of the profile's health data.
 */
public class HealthMuscleDistrFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new HealthMuscleFieldsAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> jobs) {
        // No job is added when the update builder returns null.
        LSJob update = UpdateProfileJob.createMusclesUpdate(currentProfile, dbProfile, instanceId);
        if (update != null) {
            jobs.add(update);
        }
    }

    /**
     * Also loads the health data of the profile.
     */
    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        UserProfile profile = dbProfile;
        // The health data is only loaded when a stored profile exists. The adapter reads
        // profile.appearanceData, so this has to run before binding.
        if (profile != null) {
            profile.appearanceData.load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent event) {
        // Body check job results go to the shared job-event handling of the base class.
        handleJobEvent(event);
    }
}
