/*
 * Loads a project's data from the project API and, depending on flags in its params, refreshes the
 * stored user profile, health courses, membership, trial training state, gym count and ads, then
 * returns a ProjectSettingsLoadResult published through OnGetProjectDataEvent. loadData runs a
 * fixed order: a trial-only short path, country reload, project fetch with prefs writes, silent
 * and barmer early returns, feature snapshots, profile updates, gym count, change detection
 * against the snapshots, ads, and finally saveProjectPrefs. The result and isSingleGym fields are
 * shared between loadData and saveProjectPrefs, so saveProjectPrefs only works after loadData has
 * assigned them.
 */
package de.lorletec.core.jobs.project;

import android.content.SharedPreferences;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class GetProjectDataJob extends LSJob<ProjectSettingsLoadResult> {

    @Inject
    ProjectApi projectApi;
    @Inject
    AdService adService;
    @Inject
    HealthService healthService;
    @Inject
    ProfileService profileService;
    @Inject
    PoiService poiService;

    @Inject
    Language language;

    @Inject
    Settings settings;

    /**
     * Assigned by loadData and read by saveProjectPrefs; holds the result built by the current
     * run.
     */
    private ProjectSettingsLoadResult result;
    /**
     * Stays null unless a gym id was given, so saveProjectPrefs writes FLEX_POI_COUNT only when
     * the single-gym check ran.
     */
    private Boolean isSingleGym;

    /**
     * Returns params that carry only the event id; callers chain the with... setters to choose
     * which parts loadData performs.
     */
    public static GetProjectDataJobParams createParams(String eventId) {
        return new GetProjectDataJobParams(eventId);
    }

    public GetProjectDataJob(JobParams params) {
        super(params);
    }

    @Inject
    SportrickApi sportrickApi;

    @Inject
    AdUtils adUtils;

    /**
     * Fills ads from the ad service and adds one-time-offer popups only in the fitness flavor with
     * checkOtoSettings true; when that branch is skipped, popups keeps whatever the AdResult
     * already held before both lists go to adUtils.
     */
    public static void loadAds(AdUtils adUtils, boolean checkOtoSettings, AdService adService, AdResult result) {
        result.ads = adService.getAdList();
        if (BaseLorleTecApp.isFitnessFlavor() && checkOtoSettings) {
            // The same day value is bound as the upper limit of one filter and the lower limit of
            // the other.
            String today = ApiUtils.todayRangeFilter();
            result.popups = adService.getOneTimeOffers(String.format("$lte:%s", today), String.format("$gte:%s", today), "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
        }
        adUtils.onAdsLoaded(result.ads, result.popups, null, null);
    }

    @Override
    protected BaseEventIdJobEvent<ProjectSettingsLoadResult> createEvent() {
        return new OnGetProjectDataEvent(eventId);
    }

    /**
     * An empty or null user id yields false with no settings lookup or server call.
     */
    private boolean checkTrialTraining(String userId) {
        if (!Empty.isEmpty(userId)) {
            // The server check runs only if the user is not approved, or membership management is
            // on and the membership is inactive; in every other case the result is false.
            if (!settings.getUserProfile2().isApproved || (settings.getProjectData().enableMembershipManagement && !settings.getUserProfile2().isMembershipActive())) {
                return profileService.trialTrainingCompleted(userId, prefs.getAuthToken());
            }
        }
        return false;
    }

    @Override
    protected ProjectSettingsLoadResult loadData() {
        // The cast expects the params class nested in this job, as createJob supplies.
        GetProjectDataJobParams p = (GetProjectDataJobParams) jobParams;
        // do only the trial trainings state
        if (p.trialOnly) {
            // The trial-only path checks with the profile's poiId, not the userId from the params.
            boolean b = checkTrialTraining(settings.getUserProfile().poiId);
            // The profile is saved and the result published only when the trial-completed flag
            // changed.
            if (settings.getUserProfile2().trialTrainingCompleted != b) {
                settings.getUserProfile2().trialTrainingCompleted = b;
                settings.updateUserProfile();
                result = new ProjectSettingsLoadResult();
                result.changedTrialTrainings = true;
                return result;
            }
            // don't publish
            publishResult = false;
            return null;
        }

        // Runs on every non-trial call but only does work while the LOAD_COUNTRIES key is present
        // in prefs.
        loadCountries();

        // The request passes the sort field from the params and the current language; the
        // response's data is cast to ProjectDataModel.
        ProjectDataModel project = (ProjectDataModel) projectApi.getProjectData(p.projectId, p.sortField, language.getLanguage()).data;

        // One lazily created editor collects the intro and barmer writes so both are applied in a
        // single apply call.
        SharedPreferences.Editor editor = null;
        if (p.showIntro) {
            editor = prefs.edit().putBoolean("INTRO_SHOWN", true);
        }

        // update barmer status
        if (p.loadBarmer) {
            if (editor == null) {
                editor = prefs.edit();
            }
            // Stores the time of this fetch together with the project's barmer flag.
            editor.putLong("LAST_GET_BARMER_DATA_TIME", DateTime.now().getMillis())
                    .putBoolean("ENABLE_BARMER", project.isBarmerEnabled());
        }

        // apply changes
        if (editor != null) {
            editor.apply();
        }

        // Silent calls stop after the prefs writes and return null, so no profile, ad or change
        // checks run.
        if (p.silent) {
            return null;
        }
        if (p.loadBarmer) {
            // don't do anything else if barmer only
            ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
            result.project = project;
            return result;
        }

        // These feature states are captured before loadProjectSettings and the profile updates can
        // alter the settings; the end of the method compares them again to set the changed flags.
        boolean memberGroupEnabled = settings.isMemberGroupFeatureEnabled();
        boolean fnCompanyFitnessEnabled = settings.isCompanyFitnessEnabled() || settings.isFnCompanyFitnessEnabled();
        // company fitness is off when the app settings' content flag is off
        if (BuildConfig.ALWAYS_TRUE && !settings.configuration.customApps.showNews) {
            fnCompanyFitnessEnabled = false;
        }
        boolean esolutionEnabled = settings.isEsolutionEnabled();
        boolean livestreamsEnabled = settings.isAnyContentEnabled();
        boolean withCart = settings.hasShop();
        result = new ProjectSettingsLoadResult();
        // The requested project id is kept on the result and reused as the project id for
        // loadProjectSettings.
        String projectId = result.hCWGProject = p.projectId;
        result.project = project;
        // The result object is handed over so the service can write into it; later steps read
        // result.project from it.
        poiService.loadProjectSettings(p.userId, projectId, projectApi, authDataStore, settings, sportrickApi, prefs, result);
        // no UserProfile ... don't do anything
        if (Empty.isEmpty(settings.profileId) || settings.getUserProfile2().isEmpty()) {
            /* don't proceed without profile id or with an empty user profile */
        } else {
            // hasHC is updated only when the server answer differs, so the change flags mark a
            // real change.
            if (p.checkHealthCourses) {
                boolean coursesExist = healthService.coursesExist(settings.getUserProfile().poiId);
                if (settings.getUserProfile2().hasHC != coursesExist) {
                    settings.getUserProfile2().hasHC = coursesExist;
                    result.hasHCChanges = true;
                    result.pendingUpdateUserProfile = true;
                }
            }
            // Membership data is requested only in the fitness flavor; other flavors skip the
            // profile request entirely.
            if (p.loadMembership) {
                if (BaseLorleTecApp.isFitnessFlavor()) {
                    // fields names the profile attributes to return and expand the nested objects
                    // to resolve; both grow together below so every added field has its matching
                    // expansion.
                    String fields = "fitpoint_number,is_approved,private_qr_code,membership.start_date,membership.expiration_date,membership.nextpayment_date,membership.membership_case,membership.membership_plan.title,membership.membership_plan.desc,membership.membership_plan.desc_crop,membership.membership_plan.cases.validity_type,membership.membership_plan.cases.validity_period,membership.membership_plan.cases.cost";
                    String expand = "membership,membership.membership_plan";
                    boolean favoritesIncluded = false;
                    // favoritesIncluded remembers whether favourite POIs were requested, so
                    // updateFavoritePois runs only when the response can contain them.
                    if (BaseLorleTecApp.isFlagOff4() || BaseLorleTecApp.isFlagOff3()) {
                        favoritesIncluded = true;
                        fields += ",favorites.pois.id";
                        expand += ",favorites.pois";
                    }
                    if (settings.getProjectData().enableMemeberGroup) {
                        fields += ",member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active";
                        expand += ",member_groups,member_groups.facilities";
                    }
                    // A null profile skips all membership, approval, fitpoint, trial and auth
                    // updates below.
                    Profile profile = profileService.getProfile(settings.profileId, fields, expand, null, true);
                    if (profile != null) {
                        if (favoritesIncluded) {
                            settings.getUserProfile2().updateFavoritePois(profile.getFavoritePois());
                        }
                        if (settings.getUserProfile2().updateMembership(profile.references)) {
                            result.pendingUpdateUserProfile = true;
                        }
                        if (settings.getUserProfile().applyFacilities(profile.references)) {
                            result.pendingUpdateUserData = true;
                        }

                        if (!Compare.objectsEqual(profile.is_approved, settings.getUserProfile2().isApproved)) {
                            settings.getUserProfile2().isApproved = profile.is_approved;
                            result.hasIsApprovedChanges = true;
                            result.pendingUpdateUserProfile = true;
                        }

                        // Each change found here sets its own flag for listeners plus
                        // pendingUpdateUserProfile, so the profile is saved once after all checks.
                        if (profile.fitpoint_number != settings.getUserProfile().fitpointNumber) {
                            settings.getUserProfile().fitpointNumber = profile.fitpoint_number;
                            result.changedFitPoints = true;
                            result.pendingUpdateUserProfile = true;
                        }

                        if (BuildConfig.ALWAYS_TRUE) {
                            /* update body check data */
                            if (settings.getProjectData().enableBodyScanIQ) {
                                // setRating reports whether the stored rating changed; that answer
                                // both informs listeners and marks user data for saving.
                                result.changedHealthPoints = settings.getUserProfile().setRating(healthService.getBodycheckHealthPoints());
                                if (result.changedHealthPoints) {
                                    result.pendingUpdateUserData = true;
                                }
                            }

                            // just update the trial training
                            boolean b = checkTrialTraining(p.userId);
                            if (settings.getUserProfile2().trialTrainingCompleted != b) {
                                settings.getUserProfile2().trialTrainingCompleted = b;
                                result.changedTrialTrainings = true;
                                result.pendingUpdateUserProfile = true;
                            }
                        }
                        // check user auth data
                        authService.loadPrivateData(settings.profileId);
                        authService.loadBodycheck(profile.getId(), true, true, null);
                        // The door QR load reports whether the integration data changed.
                        result.hasPsTechIntegrationChanges = authService.loadDoorQr(profile, false);
                    }
                }
            }
            // if we don't have user data ... set it
            if (Empty.isEmpty(settings.getUserProfile().poiId)) {
                // Relies on the project fetched above, since its settings fill the empty profile.
                settings.getUserProfile().applyProjectSettings(result.project.settings, result);
            }
            // update user profile
            if (result.pendingUpdateUserProfile) {
                // Single save for all profile changes collected in this branch.
                settings.updateUserProfile();
            }
        }
        // if a gym id was set ... check whether there is only a single gym
        if (!Empty.isEmpty(p.gymId)) {
            int count;
            // Selected locations are counted when that list is non-empty, otherwise the server
            // counts for the gym id; one location gives singleGym true, three give false.
            if (result.project.application_settings != null && !Empty.isEmptyList(result.project.application_settings.selected_locations)) {
                count = result.project.application_settings.selected_locations.size();
            } else {
                count = poiService.getCount(p.gymId);
            }
            result.singleGym = count == 1;
            // Kept in a field so saveProjectPrefs can tell whether the check ran at all.
            isSingleGym = result.singleGym;
        }
        // update user data if needed
        if (result.pendingUpdateUserData) {
            // User data is saved after the gym check, separately from the profile save above.
            settings.updateUserProfileData();
        }

        // check if member-group feature enabled changed
        if (settings.isMemberGroupFeatureEnabled() != memberGroupEnabled) {
            result.hasOnlineTrainingVisibilityChanges = true;
        }

        boolean fnCompanyFitnessEnabledNow = settings.isCompanyFitnessEnabled() || settings.isFnCompanyFitnessEnabled();
        // the content settings of the project decide about company fitness
        if (BuildConfig.ALWAYS_TRUE && result.project.application_settings != null && result.project.application_settings.content != null) {
            // When the project delivers content settings, its company_fitness value replaces the
            // locally computed state for the comparison.
            fnCompanyFitnessEnabledNow = result.project.application_settings.content.company_fitness;
        }
        // check if company-fitness feature enabled changed
        if (fnCompanyFitnessEnabledNow != fnCompanyFitnessEnabled) {
            result.hasCompanyFitnessChanges = true;
        }
        // check if e-solution enable changed
        if (settings.isEsolutionEnabled() != esolutionEnabled) {
            result.changedEsolution = true;
        }
        // check if livestreams/ contents enable changed
        if (settings.isAnyContentEnabled() != livestreamsEnabled) {
            result.changedLivestreams = true;
        }
        // check if shop-stuff enabled changed
        if (settings.hasShop() != withCart) {
            result.changedShopVisibility = true;
        }
        // Offer settings are applied even when ads are not loaded.
        adUtils.applyOneTimeOfferSettings(result.project.settings);
        if (p.loadAds) {
            result.adResult = new AdResult();
            // checkOtoSettings is the project's enableOneTimeOffer flag, or false when the
            // injected settings object is null.
            loadAds(adUtils, settings != null ? result.project.settings.enableOneTimeOffer : false, adService, result.adResult);
        }
        // Runs last so it sees the result and isSingleGym from this run.
        saveProjectPrefs(p);
        return result;
    }

    /**
     * Works once per flag: after replacing the country table and updating the country from the
     * stored phone, it removes LOAD_COUNTRIES so later runs skip it until the key is set again.
     */
    private void loadCountries() {
        if (prefs.contains("LOAD_COUNTRIES")) {
            DB.replaceCountries(profileService.getCountries());
            authService.updateCountry(settings.getUserProfile2().phone);
            prefs.remove("LOAD_COUNTRIES");
        }
    }

    /**
     * All writes share one lazily created editor that is applied once; nothing is written when no
     * branch applies.
     */
    private void saveProjectPrefs(GetProjectDataJobParams p) {
        // store project related values in prefs
        SharedPreferences.Editor editor = null;
        if (BuildConfig.ALWAYS_TRUE && (isSingleGym != null || result.itunes_url != null || result.google_play_url != null)) {
            // update prefs entries
            editor = prefs.edit();
            if (isSingleGym != null) {
                // Stores 1 for a single gym and 0 otherwise, not the real count; three locations
                // store 0.
                editor.putInt("FLEX_POI_COUNT", result.singleGym ? 1 : 0);
            }
            if (result.google_play_url != null) {
                editor.putString("SHARE_GPLAY", result.google_play_url);
            }
            if (result.itunes_url != null) {
                editor.putString("SHARE_ITUNES", result.itunes_url);
            }
        }
        // update barmer status
        if (BaseLorleTecApp.isFlagOff4()) {
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.putBoolean("ENABLE_BARMER", result.project.isBarmerEnabled())
                    .putLong("LAST_GET_BARMER_DATA_TIME", DateTime.now().getMillis());
        }
        // clear cached course categories
        if (p.loadMembership) {
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.remove("CATEGORIES_COURSES");
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Each flag selects one part of loadData; trialOnly, then silent, then loadBarmer end the run
     * early, in that order of precedence.
     */
    public static class GetProjectDataJobParams extends JobParams {

        public String projectId;
        public String userId;
        public String gymId;

        public boolean showIntro;
        public boolean checkHealthCourses;
        public boolean loadMembership;
        public boolean loadAds;
        public boolean trialOnly;
        public boolean loadBarmer;

        @Override
        public GetProjectDataJob createJob() {
            GetProjectDataJob t = new GetProjectDataJob(this);
            // The job's sticky setting is copied from the inherited reverse flag.
            t.setSticky(reverse);
            return t;
        }

        public GetProjectDataJobParams(String jobId) {
            super(jobId);
        }

        /**
         * userId feeds loadProjectSettings and the trial check of the full load.
         */
        public GetProjectDataJobParams withIds(String projectId, String userId) {
            this.projectId = projectId;
            this.userId = userId;
            return this;
        }

        /**
         * A non-empty gym id turns on the single-gym check.
         */
        public GetProjectDataJobParams withGymId(String gymId) {
            this.gymId = gymId;
            return this;
        }

        public GetProjectDataJobParams withIntro() {
            this.showIntro = true;
            return this;
        }

        public GetProjectDataJobParams withHealthCheck(boolean withHealthCheck) {
            this.checkHealthCourses = withHealthCheck;
            return this;
        }

        public GetProjectDataJobParams withMembership(boolean withMembership) {
            this.loadMembership = withMembership;
            return this;
        }

        public GetProjectDataJobParams withTrialOnly() {
            this.trialOnly = true;
            return this;
        }

        public GetProjectDataJobParams setLoadAds(boolean b) {
            loadAds = b;
            return this;
        }

        public GetProjectDataJobParams withBarmer() {
            this.loadBarmer = true;
            return this;
        }
    }
}
