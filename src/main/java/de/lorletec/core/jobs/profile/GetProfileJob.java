/*
 * Loads a user profile from ProfileService and, depending on GetProfileParams, widens the query
 * with favorite POIs, updates authentication data, sets the avatar and detects changes in stored
 * settings. For the SERVER_PROFILE_UPDATE event id, loadData snapshots settings values before the
 * request and compares them with the settings read afterwards. Each difference becomes a flag on a
 * ProfileUpdatedOnServerEvent, which is published before publishResult is cleared. A
 * professional-only load stops early and stores the approval into isVerified, which createEvent
 * copies into the event's refresh field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.model.user.Profile;

import javax.inject.Inject;

public class GetProfileJob extends LSJob<Profile> {

    /**
     * Event id for which changes against the previous settings are published
     */
    public static final String SERVER_PROFILE_UPDATE = "SERVER_PROFILE_UPDATE";
    @Inject
    ProfileService profileService;
    @Inject
    PoiService poiService;
    @Inject
    Settings settings;
    @Inject
    Language language;
    /**
     * Snapshot values, filled only for SERVER_PROFILE_UPDATE runs at the start of loadData and
     * read only in its final comparison block.
     */
    private String prevPoi;
    private boolean prevIsApproved;
    private boolean prevIsFnCompanyFitnessEnabled;
    private boolean prevIsVirtualCoachEnabled;
    private boolean prevIsTTC;
    private boolean prevIsCompanyFitnessEnabled;
    private boolean prevIsOnlineWorkoutEnabled;
    private boolean prevIsLesMillsFullEnabled;
    private boolean prevIsLesMillsGfEnabled;
    private boolean prevIsLesMillsCycleEnabled;
    private boolean prevIsLesMillsBaseEnabled;
    private boolean prevIsFnLivestreamsEnabled;
    private boolean prevIsGymLivestreamsEnabled;

    /**
     * Stays null unless a professional-only load returned a profile, so the event's refresh value
     * can be null.
     */
    private Boolean isVerified;
    private boolean is_approved;

    /**
     * professionalOnly and directLoad can only be switched on; directLoad returns the raw service
     * result and skips every other step of loadData.
     */
    public static class GetProfileParams extends JobParams {

        public boolean updateAuth;
        private boolean professionalOnly;
        public boolean loadAvatar;
        private boolean directLoad;

        public GetProfileParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetProfileJob createJob() {
            return new GetProfileJob(this);
        }

        public GetProfileParams setProfessionalOnly() {
            this.professionalOnly = true;
            return this;
        }

        public GetProfileParams setDirectLoad() {
            this.directLoad = true;
            return this;
        }

        public GetProfileParams setUpdateAuth(boolean updateAuth) {
            this.updateAuth = updateAuth;
            return this;
        }
    }

    public static GetProfileParams createParams(String eventId) {
        GetProfileParams p = new GetProfileParams(eventId);
        // This default value is passed unchanged to getProfile as its language argument.
        p.setLanguage("profession_hours_schedule,pusher_channels");
        return p;
    }

    @Override
    protected BaseEventIdJobEvent<Profile> createEvent() {
        OnGetProfileEvent onGetProfileEvent = new OnGetProfileEvent(eventId);
        onGetProfileEvent.refresh = isVerified;
        return onGetProfileEvent;

    }

    @Override
    protected Profile loadData() {

        GetProfileParams params = (GetProfileParams) jobParams;

        if (params.directLoad) {
            return profileService.getProfile(params.kind, params.sortField, params.filter, params.language, params.active);
        }

        // The snapshot must precede getProfile and the auth calls, because the comparisons at the
        // end read the same settings afterwards; taking it later would hide changes made during
        // this run.
        if (SERVER_PROFILE_UPDATE.equals(eventId)) {
            prevIsApproved = settings.getUserProfile2().isApproved;
            prevPoi = settings.getUserProfile().poiId;
            prevIsFnCompanyFitnessEnabled = settings.isFnCompanyFitnessEnabled();
            prevIsGymLivestreamsEnabled = settings.isLivestreamsEnabled();
            prevIsFnLivestreamsEnabled = settings.isFnLivestreamsEnabled();
            prevIsLesMillsBaseEnabled = settings.isLesMillsBaseEnabled();
            prevIsLesMillsCycleEnabled = settings.isLesMillsCycleEnabled();
            prevIsLesMillsGfEnabled = settings.isLesMillsGfEnabled();
            prevIsLesMillsFullEnabled = settings.isLesMillsFullEnabled();
            prevIsOnlineWorkoutEnabled = settings.isMemberGroupFeatureEnabled();
            prevIsCompanyFitnessEnabled = settings.isCompanyFitnessEnabled();
            prevIsVirtualCoachEnabled = settings.isVirtualCoachEnabled();
            prevIsTTC = settings.getUserProfile2().trialTrainingCompleted;
        }

        // Favorites are added for non-professional loads when isFlagOff4() holds, or for any load
        // when isFlagOff3() holds. The params are changed in place: a null filter becomes
        // "favorites.pois", a filter "a" becomes "a,favorites.pois", and ",favorites.pois.id" is
        // appended to the sort field only if one is set.
        if ((!params.professionalOnly && BaseLorleTecApp.isFlagOff4()) || BaseLorleTecApp.isFlagOff3()) {
            if (params.sortField != null) {
                params.sortField += ",favorites.pois.id";
            }

            if (params.filter == null) {
                params.filter = "favorites.pois";
            } else {
                params.filter += ",favorites.pois";
            }
        }

        String id = params.kind;
        Profile p = profileService.getProfile(id, params.sortField, params.filter, params.language, params.active);

        if (p != null) {
            if (params.professionalOnly) {
                isVerified = p.is_approved_professional;
                return p;
            }

            if (params.updateAuth) {
                // trialTrainingCompleted becomes true only with a POI, an unapproved profile or a
                // missing membership under membership management, and a positive server answer. &&
                // binds tighter than ||, and the server request is skipped once an earlier part
                // fails. For example, an approved profile with management off gets false without a
                // request.
                if (BuildConfig.CHECKPOINT_APP_ENABLED && (params.sortField == null || params.sortField.contains("membership_plan"))) {
                    p.trialTrainingCompleted = !Empty.isEmpty(p.poi) && (!p.is_approved || settings.getProjectData().enableMembershipManagement && !p.hasMembership())
                            && profileService.trialTrainingCompleted(p.poi, prefs.getAuthToken());
                }

                // authService and prefs are LSJob members; these calls run only with updateAuth
                // and before the change checks, so those checks read settings after them.
                authService.updateProfile(p, true, false);
                authService.loadBodycheck(p.getId(), true, true, null);
                authService.loadPrivateData(jobParams.kind);
            }

            if (params.loadAvatar) {
                p.setAvatar();
            }

            if (SERVER_PROFILE_UPDATE.equals(eventId)) {
                // A present sticky event is reused, and because this block only ever sets flags to
                // true, flags from earlier runs stay set.
                ProfileUpdatedOnServerEvent evt = bus.getStickyEvent(ProfileUpdatedOnServerEvent.class);
                if (evt == null) {
                    evt = new ProfileUpdatedOnServerEvent();
                }
                if (p.is_approved != prevIsApproved) {
                    evt.approvalChanged = true;
                }
                // Compares the stored profile's POI after the load, not the returned one; a change
                // reloads the project settings, whose result object is not read afterwards.
                if (!Compare.equalsOrBothEmpty(settings.getUserProfile().poiId, prevPoi)) {
                    evt.poiChanged = true;
                    ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
                    poiService.loadProjectSettings(settings.getUserProfile().poiId, settings.getProjectData().id, authService.getProjectApi(), authService.getAuthDataStore(), settings, authService.getSportrickApi(), prefs, result);

                }

                // A flip of any of these seven content flags sets contentSettingsChanged; the FN
                // company fitness flag also feeds fnCompanyFitnessChanged below.
                if (prevIsFnCompanyFitnessEnabled != settings.isFnCompanyFitnessEnabled()
                        || prevIsGymLivestreamsEnabled != settings.isLivestreamsEnabled()
                        || prevIsFnLivestreamsEnabled != settings.isFnLivestreamsEnabled()
                        || prevIsLesMillsBaseEnabled != settings.isLesMillsBaseEnabled()
                        || prevIsLesMillsCycleEnabled != settings.isLesMillsCycleEnabled()
                        || prevIsLesMillsGfEnabled != settings.isLesMillsGfEnabled()
                        || prevIsLesMillsFullEnabled != settings.isLesMillsFullEnabled()) {
                    evt.contentSettingsChanged = true;
                }

                if (settings.isMemberGroupFeatureEnabled() != prevIsOnlineWorkoutEnabled) {
                    evt.onlineWorkoutChanged = true;
                }

                if (settings.isCompanyFitnessEnabled() != prevIsCompanyFitnessEnabled) {
                    evt.companyFitnessChanged = true;
                }

                if (settings.isFnCompanyFitnessEnabled() != prevIsFnCompanyFitnessEnabled) {
                    evt.fnCompanyFitnessChanged = true;
                }

                if (settings.isVirtualCoachEnabled() != prevIsVirtualCoachEnabled) {
                    evt.virtualCoachChanged = true;
                }

                if (settings.getUserProfile2().trialTrainingCompleted != prevIsTTC) {
                    evt.ttcChanged = true;
                }
                publishEvent(evt);
                // Cleared after the change event went out; GetProfileStreamJob clears the same
                // flag when it publishes its result itself.
                publishResult = false;
            }
        }

        return p;
    }

    public GetProfileJob(GetProfileParams jobParams) {
        super(jobParams);
    }

}
