/*
 * Sends a completed profile form to the server and mirrors the changes into the local profile
 * objects held by Settings. loadData first collects PatchModel entries for the form fields and
 * sends them, together with UpdateProfileSettingsJob params, through profileService.updateProfile.
 * It then records height and weight as new body measurements when they differ from the stored
 * values. Finally it compares each form value with the copy in settings.getUserProfile2(), copies
 * over any that differ, and sets pending flags on the returned Profile. Those flags decide whether
 * Settings saves the user data, the user profile, or both.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;

import de.lannera.completeProfile.CompleteProfileData;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class CompleteProfileJob extends LSJob<Boolean> {
    @Inject
    Gson gson;

    @Inject
    Settings settings;

    @Inject
    ProfileService profileService;

    /**
     * Form values given at construction; only loadData reads them.
     */
    private CompleteProfileData data;

    public CompleteProfileJob(CompleteProfileData data, String eventId) {
        super(eventId);
        this.data = data;
    }

    /**
     * Adds an entry only for a non-empty value, so a blank form field produces no patch for that
     * field.
     */
    private void addPatch(ArrayList<PatchModel> patchModels, String value, String field) {
        if (!Empty.isEmpty(value)) {
            patchModels.add(new PatchModel(field, value));
        }
    }

    @Override
    protected Boolean loadData() {
        ArrayList<PatchModel> patchModels = new ArrayList<>();
        // update first_name, last_name and city
        addPatch(patchModels, data.firstName, "first_name");
        addPatch(patchModels, data.lastName, "last_name");
        addPatch(patchModels, data.city, "settings/hometown");

        // Declared outside the if so the later comparison sees null when the form has no
        // birthdate; a stored local birthdate is then replaced with null.
        Date birthdate = null;
        if (!Empty.isNull(data.birthdate)) {
            birthdate = data.birthdate.getTime();
            patchModels.add(new PatchModel("birthdate", DateUtils.formatIsoDate(birthdate)));
        }

        if (data.gender != null) {
            patchModels.add(new PatchModel("settings/gender", data.gender.getSettingsValue()));
        }

        // Unlike the fields above, this patch is added on every run, whatever the value.
        patchModels.add(new PatchModel("is_over_16", data.birthdateUnknown));

        // These params only carry the goal key and the current profile id into updateProfile
        // alongside the patch list; they are not run as a job of their own here.
        UpdateProfileSettingsJob.UpdateProfileSettingsParams params = (UpdateProfileSettingsJob.UpdateProfileSettingsParams) UpdateProfileSettingsJob.newParams("")
                .setValue(data.goalKey)
                .clearAllOnly()
                .setSendUserData(true)
                .setKind(settings.profileId);

        // The pending flags below are collected on the returned Profile, so this call has to come
        // before the measurement and comparison steps.
        Profile profile = profileService.updateProfile(params, settings, patchModels);

        // update height
        if (settings.getUserProfile().bodyMeasurementValue != data.height) {
            // The server gets a measurement stamped with the current time. The local value is then
            // updated, so a repeated run with the same height creates no second measurement.
            BodyMeasurement m = new BodyMeasurement("height", new Date(), data.height);
            profileService.createBodyMeasurement(settings.profileId, m);
            settings.getUserProfile().bodyMeasurementValue = data.height;
            // we need to send profile data
            profile.pendingUpdateUserData = true;
        }

        // update weight
        if (settings.getUserProfile2().appearanceData.weight != data.weight) {
            // Unlike height, weight is written straight into appearanceData and saved
            // asynchronously, and it sets no pending flag.
            BodyMeasurement m = new BodyMeasurement("weight", new Date(), data.weight);
            profileService.createBodyMeasurement(settings.profileId, m);
            settings.getUserProfile2().appearanceData.weight = data.weight;
            settings.getUserProfile2().appearanceData.async().update();
        }

        // Each differing value is copied into the local profile and flags the user for update.
        // Several changes still lead to a single updateUserProfile call at the end.
        if (!Compare.equalsOrBothEmpty(settings.getUserProfile2().firstName, data.firstName)) {
            settings.getUserProfile2().firstName = data.firstName;
            profile.pendingUpdateUser = true;
        }
        if (!Compare.equalsOrBothEmpty(settings.getUserProfile2().lastName, data.lastName)) {
            settings.getUserProfile2().lastName = data.lastName;
            profile.pendingUpdateUser = true;
        }
        if (!Compare.equalsOrBothEmpty(settings.getUserProfile2().hometown, data.city)) {
            settings.getUserProfile2().hometown = data.city;
            profile.pendingUpdateUser = true;
        }
        // Compares against the local birthdate variable set above, so null here means the form had
        // no birthdate.
        if (!Compare.objectsEqual(settings.getUserProfile2().birthdate, birthdate)) {
            settings.getUserProfile2().birthdate = birthdate;
            profile.pendingUpdateUser = true;
        }
        if (!Compare.objectsEqual(settings.getUserProfile2().gender, data.gender)) {
            settings.getUserProfile2().gender = data.gender;
            profile.pendingUpdateUser = true;
        }
        if (!Compare.objectsEqual(settings.getUserProfile2().isOver16, data.birthdateUnknown)) {
            settings.getUserProfile2().isOver16 = data.birthdateUnknown;
            profile.pendingUpdateUser = true;
        }
        // Each save runs at most once, after all fields were compared. The data flag comes only
        // from the height step, the user flag only from the field comparisons.
        if (profile.pendingUpdateUserData) {
            settings.updateUserProfileData();
        }
        if (profile.pendingUpdateUser) {
            settings.updateUserProfile();
        }

        // The Boolean result of every run is null.
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        return new OnCompleteProfileEvent(eventId);
    }

    /**
     * Carries only the event id, so listeners can match the completion to the job they started.
     */
    public static class OnCompleteProfileEvent extends BaseEventIdJobEvent<Boolean> {
        public OnCompleteProfileEvent(String eventId) {
            super(eventId);
        }
    }
}
