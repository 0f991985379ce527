package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.AccessIdJob;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.jobs.profile.event.OnAccessIdEvent;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.ui.profile.edit.adapters.TrainingFieldsAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training info: the training partner search, the workout and sensor ids, body data and body
 * composition. One save sends up to four requests (profile settings, height, body check values,
 * workout id); the screen closes when the last one answered.
 */
public class TrainingInfoFragment extends BasicEditFragment {

    @Override
    protected void loadProfiles() {
        boolean first = dbProfile == null;
        super.loadProfiles();
        if (first && dbProfile != null && dbProfile.appearanceData != null) {
            dbProfile.appearanceData.load();
        }
        // the workout id is kept with the signed-in profile only (no column), so the copy read back from the database lacks it
        if (first && dbProfile != null && currentProfile != null) {
            dbProfile.profileData.accessCode = currentProfile.profileData.accessCode;
            dbProfile.profileData.modelId = currentProfile.profileData.modelId;
        }
        if (currentProfile != null && currentProfile.appearanceData != null) {
            currentProfile.appearanceData.load();
        }
    }

    @Override
    protected void onPrepareList() {
        adapter = new TrainingFieldsAdapter(getContext(), dbProfile, settings.configuration, prefs);
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> list) {
        addIfSet(list, UpdateProfileJob.createTrainingSettingsUpdate(currentProfile, dbProfile, instanceId));
        addIfSet(list, BodyMeasurementsJob.forHeightChange(currentProfile, dbProfile, instanceId));
        addIfSet(list, BodycheckJob.forAppearanceChange(currentProfile, dbProfile, instanceId));
        addIfSet(list, AccessIdJob.forProfileChange(currentProfile, dbProfile, instanceId));
    }

    private static void addIfSet(ArrayList<LSJob> list, LSJob job) {
        if (job != null) {
            list.add(job);
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.onDataLoaded();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent event) {
        handleJobEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent event) {
        handleJobEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(OnUpdateUserEvent event) {
        handleJobEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccessIdEvent(OnAccessIdEvent event) {
        handleJobEvent(event);
    }
}
