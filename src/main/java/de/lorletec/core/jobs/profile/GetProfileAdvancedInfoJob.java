/*
 * Builds a ProfileAdvancedInfo for one profile from several optional loads, each switched on by a
 * flag in ProfileAdvancedInfoParams, and passes the result with those params to
 * OnGetProfileAdvancedInfoEvent. loadData runs the steps in a fixed order. First come the media
 * counts. Next comes either a project settings refresh, which also rewrites stored profile values,
 * or a POI lookup by id. Last come the target POI and the invites. The refresh path changes the
 * Settings user profile in place, then persists the profile and the profile data separately, each
 * only when one of its flags is set.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.profile.event.OnGetProfileAdvancedInfoEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetProfileAdvancedInfoJob extends LSJob<GetProfileAdvancedInfoJob.ProfileAdvancedInfo> {

    @Inject
    ProjectApi projectApi;
    @Inject
    Settings settings;
    @Inject
    SportrickApi sportrickApi;
    @Inject
    PoiService poiService;
    @Inject
    ProfileService profileService;
    @Inject
    HealthService healthService;

    /**
     * Options for one run, set through the chained setters or the public fields directly, since
     * loadTargetPoi, targetPoiId and loadInvites have no setter. A flag left false skips its step.
     */
    public static class ProfileAdvancedInfoParams extends JobParams {

        public String poiId;
        public String projectId;
        public String userId;

        public boolean loadCounts;
        public boolean loadTargetPoi;
        public String targetPoiId;
        public boolean refreshSettings;
        public boolean loadInvites;
        public boolean checkCourses;
        public boolean forceReload;
        public UserProfile userProfile;

        public ProfileAdvancedInfoParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetProfileAdvancedInfoJob createJob() {
            return new GetProfileAdvancedInfoJob(this);
        }

        public ProfileAdvancedInfoParams setLoadCounts(boolean loadCounts) {
            this.loadCounts = loadCounts;
            return this;
        }

        public ProfileAdvancedInfoParams setPoiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        /**
         * The userProfile given here is changed in place by the POI lookup when refreshSettings is
         * false.
         */
        public ProfileAdvancedInfoParams setOptions(boolean refreshSettings, UserProfile userProfile, String userId, String projectId, final boolean forceReload, final boolean checkCourses) {
            this.userProfile = userProfile;
            this.refreshSettings = refreshSettings;
            this.userId = userId;
            this.projectId = projectId;
            this.forceReload = forceReload;
            this.checkCourses = checkCourses;
            return this;
        }

    }

    /**
     * Fields whose step did not run keep their defaults. The counts are filled only with
     * loadCounts. targetPoi is filled only with loadTargetPoi and a non-empty targetPoiId, and
     * invites only with loadInvites.
     */
    public static class ProfileAdvancedInfo {
        public Poi poi;
        public List<UserActivity> invites;
        public Poi targetPoi;
        public boolean pending;
        public boolean appointmentEnabled;
        public boolean settingsChanged;
        public Integer videoCount;
        public Integer photoCount;
    }

    @Override
    protected ProfileAdvancedInfo loadData() {
        ProfileAdvancedInfoParams p = (ProfileAdvancedInfoParams) jobParams;

        ProfileAdvancedInfo pf = new ProfileAdvancedInfo();

        // Counts are returned even without refreshSettings; only with it are they written into the
        // stored profile. Example: a stored photo count of 3 and a fetched 5 set the stored value
        // to 5 and settingsChanged to true, which later triggers updateUserProfile.
        if (p.loadCounts) {
            pf.photoCount = profileService.countUserPhotos(p.kind);
            pf.videoCount = profileService.countUserVideos(p.kind);

            if (p.refreshSettings) {
                // The stored counts are ints, so the fetched counts are compared by value.
                if (settings.getUserProfile2().photoCount != pf.photoCount) {
                    settings.getUserProfile2().photoCount = pf.photoCount;
                    pf.settingsChanged = true;
                }

                if (settings.getUserProfile2().videoCount != pf.videoCount) {
                    settings.getUserProfile2().videoCount = pf.videoCount;
                    pf.settingsChanged = true;
                }
            }
        }

        // Filled by loadProjectSettings and read only after the courses and body check steps; when
        // refreshSettings is false it is never consulted.
        final ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        if (p.refreshSettings) {
            pf.poi = poiService.loadProjectSettings(p.poiId, p.projectId, projectApi, authDataStore, settings, sportrickApi, prefs, result);
        }


        if (p.refreshSettings) {
            final boolean refreshCoursesOk;
            if (p.checkCourses) {
                boolean coursesExist = healthService.coursesExist(p.poiId);
                // The stored flag must be read before the next line overwrites it; true means
                // availability changed. Example: stored false and coursesExist true give true,
                // which marks the profile for saving.
                refreshCoursesOk = settings.getUserProfile2().hasHC != coursesExist;
                settings.getUserProfile2().hasHC = coursesExist;
            } else {
                refreshCoursesOk = false;
            }

            boolean refreshBodyCheckOk = false;
            // Body check points are fetched only when both the build flag and the project's
            // enableBodyScanIQ are on; the boolean from setRating decides whether the profile data
            // is saved.
            if (BuildConfig.CHECKPOINT_APP_ENABLED && settings.getProjectData().enableBodyScanIQ) {
                refreshBodyCheckOk = settings.getUserProfile().setRating(healthService.getBodycheckHealthPoints());
            }

            // profile and user data are stored separately, each only when something changed
            if (pf.settingsChanged || refreshCoursesOk || result.pendingUpdateUserProfile) {
                settings.updateUserProfile();
            }

            if (refreshBodyCheckOk || result.pendingUpdateUserData) {
                settings.updateUserProfileData();
            }

        } else {

            if (!Empty.isEmpty(p.poiId)) {

                boolean withAppointment = false;

                // This params object only carries the query to poiService.getById and is never
                // turned into a job, so its event id plays no part here; setKind takes the POI id.
                GetPoiByIdJob.GetPoiByIdJobParams poiParams = new GetPoiByIdJob.GetPoiByIdJobParams("");
                poiParams.setKind(p.poiId);

                // With a sub project on the passed profile, the select list gains the appointment
                // flags of sub_project and sub_sub_project, and both relations are requested
                // through setFilterWithActive; otherwise only buildPoiSelect(false) is used.
                if (p.userProfile != null && !Empty.isEmpty(p.userProfile.subProject)) {

                    withAppointment = true;

                    // also select the appointment flag of the sub projects
                    StringBuilder s = new StringBuilder();
                    s.append(PoiService.buildPoiSelect(false));
                    s.append(",sub_project.settings.enableAppointment,sub_sub_project.settings.enableAppointment");
                    poiParams.setSortField(s.toString());

                    poiParams.setFilterWithActive("sub_project,sub_sub_project", true);

                } else {

                    poiParams.setSortField(PoiService.buildPoiSelect(false));
                }
                pf.poi = poiService.getById(poiParams);
                // The profile data is only updated from the POI when a profile was passed.
                if (p.userProfile != null) {
                    p.userProfile.profileData.updateFromPoi(pf.poi, false, null);
                }

                // appointmentEnabled turns true only for the widened query, a non-null POI and an
                // enableAppointment flag on the deepest sub project; otherwise it stays false.
                if (withAppointment && null != pf.poi && pf.poi.getDeepestSubProject().settings.enableAppointment) {
                    pf.appointmentEnabled = true;
                }
            }
        }

        if (p.loadTargetPoi) {
            if (!Empty.isEmpty(p.targetPoiId)) {
                GetPoiByIdJob.GetPoiByIdJobParams params = new GetPoiByIdJob.GetPoiByIdJobParams("");
                params.setKind(p.targetPoiId);

                params.setSortField(PoiService.buildPoiSelect(false));

                pf.targetPoi = poiService.getById(params);
            }
        }

        if (p.loadInvites) {
            pf.invites = profileService.getInvites(p.kind);
        }

        return pf;
    }

    public GetProfileAdvancedInfoJob(ProfileAdvancedInfoParams jobParams) {
        super(jobParams);
    }

    public static ProfileAdvancedInfoParams createParams(String eventId) {
        return new ProfileAdvancedInfoParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<ProfileAdvancedInfo> createEvent() {
        return new OnGetProfileAdvancedInfoEvent(eventId, (ProfileAdvancedInfoParams) jobParams);
    }

}
