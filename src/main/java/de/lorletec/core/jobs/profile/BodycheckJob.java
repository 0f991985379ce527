/*
 * Reads, creates and re-posts bodycheck records through HealthApi, and hands each result to
 * AuthService.loadBodycheck together with the current profile id. Action 0 lists bodychecks, and 1
 * creates one from an array of float values. Action 2 copies the latest bodycheck, overwrites it
 * with the user's edited appearance values and posts it as a new record. forAppearanceChange
 * builds that action-2 job, and GetBodycheckJobParams carries the settings to createJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.utils.ApiUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BodycheckJob extends LSJob<List<Bodycheck>> {

    @Inject
    HealthApi api;

    @Inject
    AuthService authService;

    @Inject
    Settings settings;


    /**
     * No job unless the old profile already references a bodycheck. Only the four compared fields
     * trigger one; a change to weight or limb muscles alone does not, though those values are
     * still copied when the job runs.
     */
    public static BodycheckJob forAppearanceChange(UserProfile from, UserProfile to, String eventId) {
        if (Empty.isEmpty(from.appearanceData.bodycheckId)) {
            return null;
        }

        UserProfileAppearanceData l = from.appearanceData;
        UserProfileAppearanceData r = to.appearanceData;

        // if water, fat_mass, muscle_mass or fat_visceral differs at all
        if (Compare.objectsEqual(l.water, r.water)
                && Compare.objectsEqual(l.fat_mass, r.fat_mass)
                && Compare.objectsEqual(l.muscle_mass, r.muscle_mass)
                && Compare.objectsEqual(l.fat_visceral, r.fat_visceral)) {
            return null;
        }

        return params(eventId)
                .setAction(2)
                .setAppearanceData(r)
                .createJob();
    }


    public BodycheckJob(GetBodycheckJobParams jobParams) {
        super(jobParams);
    }

    public static GetBodycheckJobParams params(String eventId) {
        return new GetBodycheckJobParams(eventId);
    }

    @Override
    protected List<Bodycheck> loadData() {

        GetBodycheckJobParams params = (GetBodycheckJobParams)jobParams;
        switch (params.action) {
            case 1: {
                // The created record is passed to loadBodycheck and returned as a one-element
                // list.
                Bodycheck o = api.createBodycheckFromQr(ApiUtils.defaultGsonToBody(params.values, false)).data;
                authService.loadBodycheck(settings.profileId, false, false, o);
                return Collections.singletonList(o);
            }
            case 2: {
                // profile data edited
                List<Bodycheck> list = api.getBodycheckLastItem(null).data;
                // With no earlier bodycheck there is nothing to copy, so the job returns null
                // without posting.
                Bodycheck data = !Empty.isEmptyCollection(list) ? list.get(0) : null;
                if (data == null) {
                    return null;
                }

                // The posted copy carries neither the old record's id nor its timestamp, and
                // fields not overwritten below keep the latest bodycheck's values.
                data._id = null;
                data.created = null;

                // BMI is recomputed only when the weight differs, using weight / (height * height)
                // * 10000. The profile height is preferred over the bodycheck's user_height, and
                // the old BMI is kept when both are 0. For example, 80 and 180 give about 24.7.
                if (data.weight != params.appearanceData.weight) {
                    data.weight = params.appearanceData.weight;

                    // we need to calc the bmi
                    if(params.appearanceData.height != 0) {
                        data.body_mass_index = params.appearanceData.weight / (params.appearanceData.height * params.appearanceData.height) * 10000;
                    } else if (data.user_height != 0) {
                        data.body_mass_index = params.appearanceData.weight / (data.user_height * data.user_height) * 10000;
                    }
                }
                data.total_body_water = params.appearanceData.water;
                data.fm_fat_mass = params.appearanceData.fat_mass;
                data.skeletal_muscle_mass = params.appearanceData.muscle_mass;
                // The int cast truncates toward zero, so 7.9 is stored as 7.
                data.muscle_mass_assessment = (int)params.appearanceData.fat_visceral;

                data.left_arm_lean_mass = params.appearanceData.left_arm_muscles;
                data.right_arm_lean_mass = params.appearanceData.right_arm_muscles;
                data.left_leg_lean_mass = params.appearanceData.left_leg_muscles;
                data.right_leg_lean_mass = params.appearanceData.right_leg_muscles;
                data.trunk_lean_mass = params.appearanceData.torso_muscles;

                // The new record is attributed to the profile id held in Settings, not to the one
                // in the appearance data.
                data.profile = settings.profileId;
                // The server's response replaces the local copy before being handed on, yet action
                // 2 still returns null.
                data = api.createBodycheck(ApiUtils.defaultGsonToBody(data, false)).data;
                authService.loadBodycheck(settings.profileId, false, false, data);
                break;
            }
            case 0: {
                List<Bodycheck> list = api.getBodycheckList(null).data;
                // An empty or null list makes loadBodycheck receive null; otherwise the first
                // entry is passed, and the list is returned as the server sent it.
                if (Empty.isEmptyCollection(list)) {
                    authService.loadBodycheck(settings.profileId, false, true, null);
                } else {
                    Bodycheck bc = list.get(0);
                    authService.loadBodycheck(settings.profileId, false, true, bc);
                }
                return list;
            }
            default:
                break;
        }
        // Action 2 and unknown actions return null.
        return null;
    }


    @Override
    protected BaseEventIdJobEvent<List<Bodycheck>> createEvent() {
        return new OnBodycheckJobEvent(page, eventId);
    }

    public static class OnBodycheckJobEvent extends BaseEventIdJobEvent<List<Bodycheck>> {

        public OnBodycheckJobEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    public static class GetBodycheckJobParams extends JobParams {

        /**
         * Settable only through setAction; it defaults to 0, so the job lists bodychecks unless
         * told otherwise.
         */
        private int action;
        public UserProfileAppearanceData appearanceData;
        /**
         * Read only by action 1, which serializes it as the request body.
         */
        private float[] values;

        public GetBodycheckJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public BodycheckJob createJob() {
            return new BodycheckJob(this);
        }

        public GetBodycheckJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public GetBodycheckJobParams setAppearanceData(UserProfileAppearanceData appearanceData) {
            this.appearanceData = appearanceData;
            return this;
        }

        public GetBodycheckJobParams setValues(float[] values) {
            this.values = values;
            return this;
        }
    }

}
