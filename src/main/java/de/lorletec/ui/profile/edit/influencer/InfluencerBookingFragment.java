/*
 * Edit screen for the booking list. It loads the profile's appearance data, where the booking
 * fields live, and adds a booking data update job when the factory returns one.
 */
package de.lorletec.ui.profile.edit.influencer;

import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.profile.edit.BasicEditFragment;

import java.util.ArrayList;

public class InfluencerBookingFragment extends BasicEditFragment {
    @Override
    protected void onPrepareList() {
        adapter = new InfluencerBookingAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        // This runs after super.loadProfiles, and only when a stored profile exists.
        if (dbProfile != null) dbProfile.appearanceData.load();
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> jobs) {
        UpdateProfileJob job = UpdateProfileJob.createBookingDataUpdate(currentProfile, dbProfile, instanceId);
        if (job != null) {
            jobs.add(job);
        }
    }
}
