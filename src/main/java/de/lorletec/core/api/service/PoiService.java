/*
 * Wraps the POI REST interface so callers get Poi, profile and activity lists instead of response
 * envelopes. Most methods pass job parameters to one PoiApi call and return its data or response
 * field. A few choose between a category endpoint and the plain one, depending on the filter.
 * loadProjectSettings is the heavy path. It loads the user's studio and folds its deepest
 * sub-project into a ProjectSettingsLoadResult. It then syncs livestream and studio fields into
 * the stored profile, refreshes the Sportrick token, mirrors the global video-mute flag into the
 * custom-app row, and overlays global project settings before saving the project. Static helpers
 * build the field-select strings, and two of them cache their result.
 */
package de.lorletec.core.api.service;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.modelnoproguard.project.GlobalAppSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class PoiService {

    @Inject
    public PoiService(PoiApi api, Language language) {
        this.poiApi = api;
        this.language = language;
    }

    private final PoiApi poiApi;
    private final Language language;

    /**
     * Treats a missing settings object, a null is_video_muted or an ApiException as not muted, so
     * the caller gets false in each of those cases.
     */
    private boolean appSettingsIsVideoMuted() {
        try {
            GlobalAppSettings gas = poiApi.getAppSettings().data;
            return gas != null && Boolean.TRUE.equals(gas.is_video_muted);
        } catch (ApiException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * With mini false, returns only the base fields: project ids, title, address, settings.pro and
     * thumbnail and header media. With mini true it prepends the project, sub-project and
     * sub-sub-project fields, app store ids, check-in counts and livestream projects, so true
     * yields the longer list.
     */
    public static String buildPoiSelect(boolean mini) {
        String s = "project,sub_project,sub_sub_project,title,city,street,zip,settings.pro,"
                + Cloudinary.toSelect("media.thumb") + ","
                + Cloudinary.toSelect("media.headers");
        if (!mini) {
            return s;
        }
        // getProjectFields runs first and fills SUBPROJECT_FIELDS through getSubprojectFields
        // before getSubSubprojectFields reads that field. The pieces carry their own leading
        // commas, giving for example "sub_project.settings" + ",sub_sub_project.settings" +
        // ",google_play_url,...".
        return (getProjectFields() + "," + getSubprojectFields() + getSubSubprojectFields() + getAdditionalPoiFields() + ","
                + "checkins_number," + "maximum_checkins_number,"
                + "sub_project.livestream_project,sub_sub_project.livestream_project," + s);
    }

    /**
     * Copies settings.enableLuci into application_settings.transientFlag. It does nothing when the
     * model, its application_settings or its settings is null. loadProjectSettings calls it again
     * after replacing load.project, so the replacement also carries the flag.
     */
    private void copyCustomAppSettings(ProjectDataModel result) {
        if (BuildConfig.ALWAYS_TRUE && result != null && result.application_settings != null && result.settings != null) {
            result.application_settings.transientFlag = result.settings.enableLuci;
        }
    }

    /**
     * The leading comma is needed because this string is appended straight after the
     * sub-sub-project fields. sportrick_id is requested only when ENABLE_SPORTRICK is set.
     */
    private static String getAdditionalPoiFields() {
        return BuildConfig.ENABLE_SPORTRICK ? ",google_play_url,itunes_url,esolution_id" + ",sportrick_id" : ",google_play_url,itunes_url,esolution_id";
    }

    /**
     * Returns null after printing the stack trace on ApiException; loadProjectSettings then keeps
     * liveType at 0.
     */
    private ProjectDataModel getProjectById(final String id, final String select) {
        try {
            return poiApi.getProjectById(id, select).data;
        } catch (ApiException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Filled on the first getProjectFields call and reused afterwards, so flag checks inside that
     * method only count at that first call.
     */
    private static String PROJECT_FIELDS;

    public static String getProjectFields() {
        if (PROJECT_FIELDS == null) {
            // Turns "sub_project.settings" into "settings", then appends the names ReflectionUtils
            // finds on ProjectDataModel (empty prefix) and application_settings. The result looks
            // like "settings,<annotated names>,application_settings".
            PROJECT_FIELDS = getSubprojectFields().replace("sub_project.settings", "settings") + ","
                    + ReflectionUtils.getLoadAnnotatedNames(ProjectDataModel.class, "") +
                    (BuildConfig.ALWAYS_TRUE ? ",application_settings" : "");
            if (BaseLorleTecApp.isFlagOff1()) {
                PROJECT_FIELDS += ",application_settings.checkbox_guestpass_location,application_settings.enable_trial_training";
            }
        }
        return PROJECT_FIELDS;
    }

    private static String SUBPROJECT_FIELDS;

    public static String getSubprojectFields() {
        if (SUBPROJECT_FIELDS == null) {
            SUBPROJECT_FIELDS = "sub_project.settings";
        }
        return SUBPROJECT_FIELDS;
    }

    /**
     * Sends the photo as a STUDIO_IMAGE upload container built from the Cloudinary id, description
     * and local file path. Any exception is rethrown unless the app is the selfie flavor and the
     * error is an ApiException.
     */
    public void addPhoto(String id, ActivityApiType type, String cloudinaryId, String description, String filePath) {
        try {
            poiApi.addPhoto(id, type.getName(), new PoiApi.PostPhotoBody(MediaUploadContainer.createPhoto(cloudinaryId, null, MediaTypeEnum.IMAGE, null, description, filePath, null, MediaUploadTypeEnum.STUDIO_IMAGE), description));
        } catch (Exception e) {
            if (!BaseLorleTecApp.isSelfieFlavor() || !(e instanceof ApiException)) {
                throw e;
            }
            // retry once on error 4301; any failure rethrows the original error
            try {
                // A code other than 4301 throws here, is caught by the inner catch, and the same
                // original error is rethrown.
                if (((ApiException) e).error.code != 4301) {
                    throw e;
                }
                poiApi.addPhoto(id, type.getName(), new PoiApi.PostPhotoBody(MediaUploadContainer.createPhoto(cloudinaryId, null, MediaTypeEnum.IMAGE, null, description, filePath, null, MediaUploadTypeEnum.STUDIO_IMAGE), description));
            } catch (Exception retryError) {
                throw e;
            }
        }
    }

    /**
     * An empty or null id returns null without making a request.
     */
    public Poi get(String studioId) {
        if (Empty.isEmpty(studioId)) {
            return null;
        }
        return poiApi.get(studioId).response;
    }

    /**
     * The category endpoint is used only when kind is set, the filter mentions "category" and
     * active is null. For example, filter "sub_project,category" with active null takes that path,
     * while the same filter with active true falls through. Both remaining branches make the same
     * plain call.
     */
    public Poi getById(GetPoiByIdJob.GetPoiByIdJobParams p) {
        if (!Empty.isEmpty(p.kind)) {
            if (p.filter != null && p.active == null && p.filter.contains("category")) {
                PoiWithCat wc = poiApi.getByIdCat(p.kind, p.filter, p.active, p.wanted, p.sortField).response;
                return PoiWithCat.toPoi(wc);
            }
            return poiApi.getById(p.kind, p.filter, p.language, p.active, p.wanted, p.sortField, p.category).data;
        }
        return poiApi.getById(p.kind, p.filter, p.language, p.active, p.wanted, p.sortField, p.category).data;
    }

    /**
     * Returns -1 as the failure marker, which is distinct from a real count of 0; the ApiException
     * is logged through Timber.
     */
    public int getCheckedInMembersCount(final String poiId) {
        try {
            return poiApi.getCheckedInMembersCount(poiId).data;
        } catch (ApiException ex) {
            Timber.e(ex);
            return -1;
        }
    }

    /**
     * Has no catch, so an ApiException propagates to the caller.
     */
    public int getCount(final String project) {
        return poiApi.getCount(project).data;
    }

    /**
     * Uses load both as input and as the result channel, setting its change and pending-update
     * flags. Returns the studio, or null when there is none or it failed to load. A non-API
     * exception escapes.
     */
    public Poi loadProjectSettings(final String poiId, String hcwgId, ProjectApi projectApi, AuthDataStore authDataStore, Settings settings, SportrickApi sportrickApi, Prefs prefs, ProjectSettingsLoadResult load) {
        boolean videoMuted = false;

        Poi poi = null;
        boolean poiLoadFailed = false;

        copyCustomAppSettings(load.project);

        // Without a studio, the project is loaded from hcwgId if one is given. When Sportrick is
        // built in, it is forced off and its token cleared.
        if (Empty.isEmpty(poiId)) {
            if (!Empty.isEmpty(hcwgId)) {
                load.hCWGProject = hcwgId;
                load.project = projectApi.getProjectData(hcwgId, getProjectFields(), language.getLanguage()).data;
                copyCustomAppSettings(load.project);
            }
            if (BuildConfig.ENABLE_SPORTRICK) {
                // make sure sportrick is disabled and token is null
                if (load.project != null && load.project.settings != null) {
                    load.project.settings.enableSportrick = false;
                }
                authDataStore.setSportrickToken(null);
            }
        } else {
            try {
                // Requests the studio with the long select from buildPoiSelect(true), restricted
                // to its sub_project and sub_sub_project.
                poi = getById((GetPoiByIdJob.GetPoiByIdJobParams) GetPoiByIdJob.createParams("").setKind(poiId).setSortField(buildPoiSelect(true)).setFilterWithActive("sub_project,sub_sub_project", true));
                if (poi != null) {
                    SubProject sp = poi.getDeepestSubProject();
                    if (sp != null) {
                        // For every deepest sub-project except the one fixed id, the bodycheck
                        // flag is taken from the custom-app project settings whenever
                        // ProjectData.customAppProjectSettings returns any.
                        if (BuildConfig.ALWAYS_TRUE && !Compare.equalsOrBothEmpty(sp.id, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526")) {
                            SubProjectSettings customAppProjectSettings = ProjectData.customAppProjectSettings(load.project, poi);

                            if (customAppProjectSettings != null) {
                                sp.settings.enableBodycheck = customAppProjectSettings.enableBodycheck;
                            }
                        }
                        // Both subproject and hCWGProject take the deepest sub-project id; the
                        // profile sync further down compares against load.subproject.
                        load.subproject = load.hCWGProject = sp.id;

                        // A fresh model gives applySubProject a target when no project came in
                        // with load.
                        if (load.project == null) {
                            load.project = new ProjectDataModel();
                        }
                        load.project.applySubProject(sp, poi.sportrick_id);
                    }

                    String live = poi.getLivestreamProject();
                    // liveType stays 0 when there is no livestream project or its lookup fails. It
                    // becomes 2 when that project has a sub_parent and 1 when it has only a
                    // parent; a project with both parent and sub_parent gives 2.
                    int liveType = 0;
                    if (!Empty.isEmpty(live)) {
                        ProjectDataModel projectById = getProjectById(live, "parent,sub_parent");
                        if (projectById != null) {
                            if (!Empty.isEmpty(projectById.sub_parent)) {
                                liveType = 2;
                            } else if (!Empty.isEmpty(projectById.parent)) {
                                liveType = 1;
                            }
                        }
                    }

                    // pendingUpdateUserData is raised only when the stored value actually changes,
                    // which avoids needless profile uploads.
                    if (!Compare.equalsOrBothEmpty(settings.getUserProfile().livestreamProject, live)) {
                        settings.getUserProfile().livestreamProject = live;
                        load.pendingUpdateUserData = true;
                    }
                    if (settings.getUserProfile().livestreamType != liveType) {
                        settings.getUserProfile().livestreamType = liveType;
                        load.pendingUpdateUserData = true;
                    }

                    if (BuildConfig.ALWAYS_TRUE) {
                        load.itunes_url = poi.itunes_url;
                        load.google_play_url = poi.google_play_url;
                    }
                }
            } catch (ApiException e) {
                e.printStackTrace();
                // A studio that no longer exists (404) still counts as no studio.
                poiLoadFailed = e.error.status != 404;
            }
        }

        // Runs even when poi is null, which lets updatePoi handle a user who has no studio; it is
        // skipped when the studio request failed.
        if (!poiLoadFailed && settings.getUserProfile().updateFromPoi(poi, true, null)) {
            load.changedPoi = true;
            load.pendingUpdateUserData = true;
        }
        // syncMediaUrl returning true means the profile's media URL changed and must be uploaded.
        if (settings.getUserProfile2().syncMediaUrl(false)) {
            load.pendingUpdateUserProfile = true;
        }

        // Profile sync and token refresh run only for a user with an id and a non-empty profile.
        if (!Empty.isEmpty(settings.getUserProfile2().userId) && !settings.getUserProfile2().isEmpty()) {
            // When there is no studio, load.subproject is null, so a previously stored subProject
            // is cleared here.
            if (!poiLoadFailed && !Compare.equalsOrBothEmpty(settings.getUserProfile2().subProject, load.subproject)) {
                settings.getUserProfile2().subProject = load.subproject;
                load.pendingUpdateUserProfile = true;
            }

            // The token is fetched for the profile's subProject. Null data or an ApiException
            // clears the stored token instead of keeping the old one.
            if (settings.isSportrickEnabled(prefs, authDataStore) && sportrickApi != null) {
                try {
                    BaseApiResponse<SportrickLoginResponse> sr = sportrickApi.sportrickGetToken(settings.getUserProfile2().subProject);
                    if (sr != null && sr.data != null) {
                        authDataStore.setSportrickToken(sr.data.token);
                    } else {
                        authDataStore.setSportrickToken(null);
                    }
                } catch (ApiException e) {
                    authDataStore.setSportrickToken(null);
                }
            }
        }

        // When isFlagOff3 returns true, no request is made and videoMuted stays false.
        if (!BaseLorleTecApp.isFlagOff3()) {
            videoMuted = appSettingsIsVideoMuted();
        }
        // The adapter keeps the globalMusicDisabled column in showEvents.
        CustomApps app = DB.queryCustomApps();
        // The row is written, asynchronously, only when the value differs; hasGlobalMusicChanges
        // tells the caller to react.
        if (app != null && videoMuted != app.showEvents) {
            app.showEvents = videoMuted;
            app.async().update();
            load.hasGlobalMusicChanges = true;
        }

        // When ALWAYS_TRUE is set, the global project is fetched regardless of load.project.
        // Otherwise it is fetched only for a loaded project that isn't itself the global one.
        if (BuildConfig.ALWAYS_TRUE || (load.project != null && !"prj::150e3fb0-b752-46f1-bd76-86908a429027".equals(load.project.id))) {
            ProjectDataModel globalProject = projectApi.getProjectData("prj::150e3fb0-b752-46f1-bd76-86908a429027", "settings.enableFitpoint,settings.enableCountrySettings,settings.enableLanguageSettings,settings.enableMusicPlaylists,settings.web-routes,settings.web-base-url", null).data;
            if (globalProject != null && globalProject.settings != null) {
                // If no project was loaded, the global project becomes load.project. Otherwise the
                // loaded project keeps its own settings, gets its id replaced, and receives the
                // selected global fields below.
                if (load.project == null) {
                    load.project = globalProject;
                } else {
                    if (BuildConfig.ALWAYS_TRUE) {
                        load.project.id = AuthService.getAppProject(prefs);
                    } else {
                        load.project.id = globalProject.id;
                    }
                    if (load.project.settings == null) {
                        load.project.settings = new ProjectSettings();
                    }
                }
                load.project.settings.enableCountrySettings = globalProject.settings.enableCountrySettings;
                load.project.settings.enableLanguageSettings = globalProject.settings.enableLanguageSettings;
                // The language and country flags are copied into the project first, so the
                // persisted preferences match it.
                prefs.edit().putBoolean("IS_LANGUAGE_ALLOWED", load.project.settings.enableLanguageSettings).putBoolean("IS_COUNTRY_ALLOWED", load.project.settings.enableCountrySettings).apply();
                load.project.settings.enableMusicPlaylists = globalProject.settings.enableMusicPlaylists;
                load.project.settings.webBaseUrl = globalProject.settings.webBaseUrl;
                load.project.settings.webRoutes = globalProject.settings.webRoutes;

                load.project.settings.enableFitpoint = globalProject.settings.enableFitpoint;
            }
        }
        // Can receive null when neither a project nor the global project loaded; the return value
        // reports whether the stored project changed.
        load.hasProjectChanges = settings.updateProjectData(load.project);

        return poi;
    }

    /**
     * Used when the params carry no limit, and by the single-argument searchPoiTitles.
     */
    private final static Integer DEFAULT_SEARCH_LIMIT = 10;

    public List<Poi> searchApprovedPoiTitles(SearchPoiTitlesListJob.SearchPoiTitleParams p) {
        // The query passes through Strings.escapeRegex before sending. This endpoint unwraps data,
        // whereas searchPoiTitles unwraps response.
        return poiApi.getApprovedPois(p.zone, Strings.escapeRegex(p.searchQuery), p.page, p.limit == null ? DEFAULT_SEARCH_LIMIT : p.limit, p.sortField, p.filter, p.active, p.category, p.oneFlag, Sort.TITLE.getValue()).data;
    }

    public List<Poi> searchPoiTitles(SearchPoiTitlesListJob.SearchPoiTitleParams p) {
        return poiApi.searchPoiTitles(p.zone, Strings.escapeRegex(p.searchQuery), p.page, p.limit == null ? DEFAULT_SEARCH_LIMIT : p.limit, p.sortField, p.filter, p.active, p.category, p.oneFlag, Sort.TITLE.getValue()).response;
    }

    public List<Poi> searchPois(final SearchLocationsJob.SearchLocParams p) {
        // The search text travels as region and the fields searched as zone; oneFlag ("1") is the
        // KEEP_PROJECT header.
        if (!Empty.isEmpty(p.kind)) {
            if (p.filter != null && p.active == null && p.filter.contains("category")) {
                PoiWithCat pwc = poiApi.searchPoiWithCat(p.kind, p.filter, p.sortField).response;
                return PoiWithCat.toPoiList(pwc);
            }
            // A single-POI lookup wrapped in a one-element list, or null when nothing is found.
            Poi p1 = poiApi.getById(p.kind, p.filter, p.language, p.active, p.wanted, p.sortField, p.category).data;
            if (p1 == null) {
                return null;
            }

            List<Poi> poi = new ArrayList<>(1);
            poi.add(p1);
            return poi;
        }

        if (p.filter != null && p.active == null && p.filter.contains("category")) {
            // Locale.US keeps a dot as the decimal separator, so a minRating of 4 becomes
            // "$gte:4.0". This category variant sends no active value, since active is null on
            // this path anyway.
            List<PoiWithCat> data = poiApi.searchPoiWithCat(p.region, p.zone, p.sortOrder, p.limit, p.page, p.filter,
                    p.latLng, p.minRating == null ? null :
                            String.format(Locale.US, "$gte:%.1f", p.minRating),
                    p.featured, p.categories, p.city, p.country,
                    p.savedCity, p.savedRegion, p.verified, p.favorited, p.radius, p.tags, p.category, p.oneFlag, p.sortField).response;
            return PoiWithCat.toPoiList(data);
        }

        return poiApi.searchPoi(p.region, p.zone, p.sortOrder, p.limit, p.page, p.filter, p.active,
                p.latLng, p.minRating == null ? null :
                        String.format(Locale.US, "$gte:%.1f", p.minRating),
                p.featured, p.categories, p.city, p.country,
                p.savedCity, p.savedRegion, p.verified, p.favorited, p.radius, p.tags, p.category, p.oneFlag, p.sortField).data;
    }

    public int getCount(final SearchLocationsJob.SearchLocParams p) {
        return poiApi.getCount(p.region, p.zone,
                p.customTagId, p.latLng,
                p.favorited, p.radius, p.category).data;
    }

    public List<Poi> get(int page, int count, String search, double[] latlng, Integer distance, String category, Sort sort) {
        String loc = null;
        // The coordinates are comma-joined, so {52.5, 13.4} becomes "52.5,13.4". A null or empty
        // array leaves loc null.
        if (latlng != null) {
            for (double l : latlng) {
                if (loc != null) {
                    loc += "," + String.valueOf(l);
                } else {
                    loc = String.valueOf(l);
                }
            }
        }
        return poiApi.get(page, count, search, loc, distance, category, sort.getValue()).response;
    }

    public List<Poi> searchPoiTitles(final String query) {
        // Searches the title field, page 1, with the default limit of 10.
        return poiApi.searchPoiTitles("title", Strings.escapeRegex(query), 1, DEFAULT_SEARCH_LIMIT, "title", null, null, null, null, Sort.TITLE.getValue()).response;
    }

    public List<Poi> get(final JobParams p) {
        return poiApi.get(p.sortField, p.language, p.sort,
                !BuildConfig.DEBUG ? p.category : null,
                p.page, p.limit).data;
    }

    public Poi getById(String id, String include, String exclude, Boolean detach, Boolean includeFlags, String select, String project) {
        return poiApi.getById(id, include, exclude, detach, includeFlags, select, project).data;
    }

    public EnvelopeApiResponse<List<Poi>> searchPois(final AdvancedGymSearchModel m,
                                                     final int limit, final int page) {
        // Without a place, the coordinates and category id are sent. With a place, the place is
        // sent and the category id is not. A null name sends no search fields, default location
        // sends no coordinates, and services are '+'-joined, for example "sauna+pool".
        if (Empty.isEmpty(m.getPoiPlace())) {
            return poiApi.searchPois(
                    m.getPoiName(),
                    m.getPoiName() == null ? null : "title,desc",
                    m.isDefaultLocation() ? null :
                            Strings.joinObjects(',', m.getLatitude(), m.getLongitude()),
                    m.getDistance(),
                    Empty.isEmptyCollection(m.getServices()) ? null :
                            Strings.joinWithChar('+', m.getServices()),
                    m.getCategoryId(),
                    limit,
                    page);
        }
        return poiApi.searchPois(
                m.getPoiName(),
                m.getPoiName() == null ? null : "title,desc",
                m.getPoiPlace(),
                m.isDefaultLocation() ? null :
                        Strings.joinObjects(',', m.getLatitude(), m.getLongitude()),
                m.getDistance(),
                Empty.isEmptyCollection(m.getServices()) ? null :
                        Strings.joinWithChar('+', m.getServices()),
                limit,
                page);
    }

    /**
     * Reads SUBPROJECT_FIELDS directly, so getSubprojectFields must have run first; the result is
     * then ",sub_sub_project.settings".
     */
    public static String getSubSubprojectFields() {
        return "," + SUBPROJECT_FIELDS.replace("sub_project.", "sub_sub_project.");
    }

    public void favoritePoi(String poi) {
        poiApi.putPoiToFavorites(poi);
    }

    public List<UserActivity> getActivities(final String poiId, ActivityApiType type) {
        return poiApi.getActivities(poiId, type.getName()).response;
    }

    public List<UserActivity> getActivitiesWithTaggedPoi(GetPoiPhotosAndTagsJob.GetPoiPhotosAndTagsJobParams p) {
        return poiApi.getActivitiesWithTag(p.kind, p.activityTypes, p.wanted, p.filter, p.active, p.page, p.limit, p.sortField).data;
    }

    public List<Poi> getBy(String city, String category, int page, int limit) {
        return poiApi.getByCityAndCategory(city, category, page, limit).response;
    }

    public List<UserActivity> getPhotos(JobParams p, String type) {
        return poiApi.getPhotos(p.kind, type, p.wanted, p.filter, p.active, p.page, p.limit, p.sortField).response;
    }

    public Poi getPoiTitle(String id) {
        return poiApi.getPoiTitle(id).response;
    }

    public List<Profile> getProfessionals(String search, String country, Integer page, Integer limit) {
        return poiApi.getProfessionals(search, country, page, limit).data;
    }

    public List<Profile> getProfiles(PoiApi.ProfilesRequest r) {
        // Profiles are requested as the PROFILES activity type for the target id.
        return poiApi.getProfiles(r.getTargetId(), ActivityApiType.PROFILES.getName(), r.getPage(), r.getLimit()).response;
    }

    public List<Poi> getRaw(SearchLocationsJob.SearchLocParams p) {
        return poiApi.getRaw(p.customTagId, p.sortField, p.sortOrder, p.page, p.limit).data;
    }

    public List<Poi> query(QueryRequest r) {
        return poiApi.queryManager(r).response;
    }

    public void unfavoritePoi(String poi) {
        poiApi.removePoiFromFavorites(poi);
    }
}
