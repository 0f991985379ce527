/*
 * Job that sends a profile-settings change to the server through ProfileService and yields the
 * updated Profile; createEvent supplies an OnUpdateProfileSettingsEvent with the same event id.
 * Callers start with newParams, chain the UpdateProfileSettingsParams setters, then call
 * createJob. loadData takes one of two paths. With params, it passes them and the injected
 * Settings to updateProfile, then asks Settings to refresh itself when the returned profile's
 * pending flags say so. When jobParams is null, it sends a JSON patch built from userSettings for
 * profileId.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateProfileSettingsJob extends LSJob<Profile> {

    /**
     * These fields are package-visible so the generated members injector can assign them; they
     * stay null until injection runs.
     */
    @Inject
    ProfileService profileService;
    @Inject
    Gson gson;
    @Inject
    Settings settings;

    /**
     * The patch is built on the first loadData that has no params and kept, so a repeated loadData
     * sends the same body without serialising again.
     */
    private RequestBody settingsPatch;
    private String profileId;
    private UserSettings userSettings;

    /**
     * The argument is the event id: it goes straight to the UpdateProfileSettingsParams
     * constructor, which passes it to JobParams as eventId.
     */
    public static UpdateProfileSettingsParams newParams(String profileId) {
        return new UpdateProfileSettingsParams(profileId);
    }

    public UpdateProfileSettingsJob(UpdateProfileSettingsParams params) {
        super(params);
    }

    @Override
    protected Profile loadData() {
        if (jobParams != null) {
            UpdateProfileSettingsParams params = (UpdateProfileSettingsParams) this.jobParams;
            Profile p = profileService.updateProfile(params, settings, null);
            // The two pending checks are independent. A profile with both flags set triggers both
            // Settings calls, user data first.
            if (p.pendingUpdateUserData) {
                settings.updateUserProfileData();
            }
            if (p.pendingUpdateUser) {
                settings.updateUserProfile();
            }
            return p;
        }
        if (settingsPatch == null) {
            this.settingsPatch = UserSettings.patchStudioReplace(gson, userSettings);
        }
        return profileService.updateProfile(profileId, settingsPatch, true);
    }

    @Override
    protected BaseEventIdJobEvent<Profile> createEvent() {
        return new OnUpdateProfileSettingsEvent(eventId);
    }

    public static class UpdateProfileSettingsParams extends JobParams {

        public boolean sendUserData;
        public boolean clearValue;
        public String value;
        public boolean clearAll;

        public UpdateProfileSettingsParams(String eventId) {
            super(eventId);
        }

        public UpdateProfileSettingsParams clearValueOnly() {
            this.clearValue = true;
            return this;
        }

        public UpdateProfileSettingsParams clearAllOnly() {
            this.clearAll = true;
            return this;
        }

        /**
         * An empty value, as judged by Empty.isEmpty, turns into a clear request. setValue("")
         * sets clearValue and leaves value unchanged, while setValue("x") stores "x" without
         * resetting a clearValue set earlier.
         */
        public UpdateProfileSettingsParams setValue(String value) {
            if (Empty.isEmpty(value)) {
                clearValueOnly();
            } else {
                this.value = value;
            }
            return this;
        }

        public UpdateProfileSettingsParams setSendUserData(boolean sendUserData) {
            this.sendUserData = sendUserData;
            return this;
        }

        @Override
        public UpdateProfileSettingsJob createJob() {
            UpdateProfileSettingsJob job = new UpdateProfileSettingsJob(this);
            // Stickiness is read from the reverse field inherited from JobParams at the moment of
            // creation, so reverse must be set before createJob is called.
            job.setSticky(reverse);
            return job;
        }
    }
}
