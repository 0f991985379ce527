/*
 * Keeps the user's access code and its server model id in step between the remote ProfileService
 * and the locally stored Settings profile. The mode passed in chooses the branch in loadData: 0
 * fetches the current access id, 1 creates one, 2 patches the code of an existing record and 3
 * deletes it. forProfileChange compares two profile snapshots and picks the mode, or returns null
 * when nothing has to be sent. After a remote call succeeds, saveAccessId copies the outcome into
 * the settings profile and persists it only when a field actually differs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnAccessIdEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.user.AccessId;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AccessIdJob extends LSJob<AccessId> {

    /**
     * Selects the branch in loadData and is also copied into the event's accessLevel; a value
     * outside 0 to 3 makes loadData call nothing and return null.
     */
    private int mode;
    private String access_code;
    private String modelId;

    @Inject protected ProfileService profileService;
    @Inject protected Settings settings;

    public AccessIdJob(String access_code, String modelId, int mode, String eventId) {
        super(eventId);
        this.access_code = access_code;
        this.modelId = modelId;
        this.mode = mode;
    }


    /**
     * Picks the mode from the two codes. Both empty gives null. Only the new code set gives
     * create. Only the old one set gives delete, using the old modelId. Both set but different
     * gives update, again using the old modelId: from "abc" to "xyz" gives mode 2. Equal codes
     * fall through to the final null.
     */
    public static AccessIdJob forProfileChange(UserProfile from, UserProfile to, String eventId) {
        if (Empty.isEmpty(from.profileData.accessCode) && Empty.isEmpty(to.profileData.accessCode)) {
            return null;
        }

        if (Empty.isEmpty(from.profileData.accessCode) && !Empty.isEmpty(to.profileData.accessCode)) {
            // mode 1 = create
            return new AccessIdJob(to.profileData.accessCode, null, 1, eventId);
        }

        if (!Empty.isEmpty(from.profileData.accessCode) && Empty.isEmpty(to.profileData.accessCode)) {
            // mode 3 = delete
            return new AccessIdJob(null, from.profileData.modelId, 3, eventId);
        }

        if (!Compare.equalsOrBothEmpty(from.profileData.accessCode, to.profileData.accessCode)) {
            // mode 2 = update
            return new AccessIdJob(to.profileData.accessCode, from.profileData.modelId, 2, eventId);
        }

        return null;
    }

    /**
     * Each field is checked against the settings profile with Compare.equalsOrBothEmpty, so
     * updateUserProfileData runs at most once and only when at least one of the two fields was
     * really replaced.
     */
    private void saveAccessId(String access_code, String modelId) {
        boolean changed = false;

        if (!Compare.equalsOrBothEmpty(settings.getUserProfile().accessCode, access_code)) {
            settings.getUserProfile().accessCode = access_code;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(settings.getUserProfile().modelId, modelId)) {
            settings.getUserProfile().modelId = modelId;
            changed = true;
        }

        if (changed) {
            settings.updateUserProfileData();
        }
    }

    @Override
    protected BaseEventIdJobEvent<AccessId> createEvent() {
        // The finished mode is reported to listeners through the event's accessLevel field.
        OnAccessIdEvent e = new OnAccessIdEvent(eventId);
        e.accessLevel = mode;
        return e;
    }

    @Override
    protected AccessId loadData() {
        switch (mode) {
            case 0: {
                // get
                List<AccessId> accessIds = profileService.getMyWorkoutId();
                // When the server has no access id, the local code is reset to "" and the modelId
                // to null, and the job returns null.
                if (Empty.isEmptyCollection(accessIds)) {
                    saveAccessId("", null);
                } else {
                    // Only the first entry is used; it is stored and returned, making mode 0 the
                    // only mode whose job result is not null.
                    AccessId accessId = accessIds.get(0);
                    saveAccessId(accessId.access_code, accessId._id);
                    return accessId;
                }
                break;
            }
            case 1: {
                // mode 1 = create
                AccessId accessId = profileService.createAccessId(new AccessId(access_code, "workout"));
                // The server-assigned _id of the new record becomes the stored modelId, so later
                // update or delete jobs can target it.
                saveAccessId(access_code, accessId._id);
                break;
            }
            case 2: {
                // mode 2 = update
                RequestBody body = PatchModel.update("access_code", access_code);
                // When PatchModel.update yields no body, neither the remote patch nor the local
                // save happens.
                if (body != null) {
                    profileService.updateAccessId(modelId, body);
                    saveAccessId(access_code, modelId);
                }
                break;
            }
            case 3: {
                // mode 3 = delete
                profileService.deleteAccessId(modelId);
                // The local clear runs only after deleteAccessId returns; if that call throws,
                // settings keep the old code and modelId.
                saveAccessId("", null);
                break;
            }
        }

        return null;
    }

}
