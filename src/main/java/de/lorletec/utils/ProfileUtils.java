/*
 * Decides whether a profile's selected poi changed and, if it did, builds the
 * UpdateProfileSettingsJob that stores the change.
 */
package de.lorletec.utils;

import android.text.TextUtils;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;

public class ProfileUtils {

    private OnPoiChange listener;
    private String userId;
    private String profileId;

    public ProfileUtils(String userId, String profileId, OnPoiChange listener) {
        this.listener = listener;
        this.userId = userId;
        this.profileId = profileId;
    }

    /**
     * Compares the newly selected id with the one stored on the profile. An empty selection with a
     * stored id gives a job that clears the value, and a different non-empty selection gives a job
     * that sets it. Anything else, such as both empty or equal ids, returns null, so callers must
     * check for null.
     */
    public UpdateProfileSettingsJob buildUpdateJob(String selectedId, String profilePoiId, boolean sendUserData) {

        UpdateProfileSettingsJob.UpdateProfileSettingsParams p = (UpdateProfileSettingsJob.UpdateProfileSettingsParams) UpdateProfileSettingsJob.newParams(profileId)
            .setSendUserData(sendUserData)
            .setKind(userId);

        if (Empty.isEmpty(selectedId)) {
            // user poi deleted
            if (!Empty.isEmpty(profilePoiId)) {
                // we also delete it
                return p.clearValueOnly().createJob();
            }
        } else {
            // changed
            if (!TextUtils.equals(profilePoiId, selectedId)) {
                return p.setValue(selectedId).createJob();
            }
        }

        return null;
    }

    public static abstract class OnPoiChange {}
}
