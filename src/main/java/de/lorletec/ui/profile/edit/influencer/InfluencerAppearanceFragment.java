/*
 * Edit screen for the influencer appearance list. It loads the profile's appearance data and adds
 * an appearance update job to the list the base class passes in.
 */
package de.lorletec.ui.profile.edit.influencer;

import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.profile.edit.BasicEditFragment;

import java.util.ArrayList;

public class InfluencerAppearanceFragment extends BasicEditFragment {
    @Override
    protected void onPrepareList() {
        adapter = new InfluencerAppearanceAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        // The influencer data is loaded before the adapter reads profile.appearanceData.
        if (dbProfile != null) dbProfile.appearanceData.load();
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> jobs) {
        // The factory receives both the current and the stored profile; when it returns null, no
        // job is added.
        UpdateProfileJob job = UpdateProfileJob.createAppearanceDataUpdate(currentProfile, dbProfile, instanceId);
        if (job != null) {
            jobs.add(job);
        }
    }
}
