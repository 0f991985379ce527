/*
 * Wraps the ProfileApi endpoints for profiles, activities, streams, vacations, media, body
 * measurements and related data, and unwraps each reply's data or response field for its callers.
 * Most methods are single forwards; the larger one is updateProfile with settings, which patches
 * the profile's studio, reloads project data, member groups and trial status, and updates the
 * hasHC flag. That method reports follow-up work through the pending flags on the returned Profile
 * and writes share URLs into prefs. Prefs supplies the current profile id and auth token, and df
 * formats the date filters.
 */
package de.lorletec.core.api.service;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.DetailedRequestBody;
import de.lorletec.api.gson.DateAdapter;
import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.api.modelnoproguard.profile.IbanInfo;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.References;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.user.TrainingChallenge;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.community.LookingFor;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Besides the ProfileApi forwards, it implements IbanApi by passing getIbanInfo straight through;
 * the only mutable field is df.
 */
public class ProfileService implements IbanApi {
    private final ProfileApi profileApi;
    private final AuthService authService;
    private final Gson gson;
    private final HealthService healthService;
    private final ProjectApi projectApi;
    private final Language language;
    private final SportrickApi sportrickApi;
    private final PoiService poiService;
    private final AuthDataStore authDataStore;
    private final Prefs prefs;
    /**
     * Comes from DateAdapter.getDateFormat() in the constructor and formats the "$gte:" and "$gt:"
     * date filters for vacations and notifications.
     */
    private SimpleDateFormat df;

    /**
     * Injected constructor; it only stores the collaborators and fetches the date format once, so
     * it makes no calls to the network.
     */
    @Inject
    public ProfileService(ProfileApi profileApi, Gson gson, SportrickApi sportrickApi, HealthService healthService,
                          PoiService poiService, ProjectApi projectApi, AuthDataStore authDataStore, Prefs prefs, Language language, AuthService authService) {
        this.profileApi = profileApi;
        this.gson = gson;
        this.sportrickApi = sportrickApi;
        this.healthService = healthService;
        this.poiService = poiService;
        this.projectApi = projectApi;
        this.authDataStore = authDataStore;
        this.prefs = prefs;
        this.authService = authService;
        this.language = language;
        this.df = DateAdapter.getDateFormat();
    }

    /**
     * The blocker is the current user's profile id from prefs. The result is that user's blocking
     * list as returned after the change, or null when the reply has no blocker object.
     */
    public List<String> blockUser(String id) {
        ProfileApi.BlockingResponse response = profileApi.blockUser(prefs.getProfileId(), id).data;
        return response.blocker != null ? response.blocker.getBlocking() : null;
    }

    /**
     * createAct, createInvite and createUpdMess share one pattern: the request body and profile id
     * are sent, and the API type's name selects the collection on the server.
     */
    public UserActivity createAct(ProfileApi.ProfileRequestActivity request) {
        return profileApi.createAct(request.body, request.profileId, request.profileApiType.getName()).response;
    }

    public UserActivity createInvite(ProfileApi.ProfileRequestInvite request) {
        return profileApi.createInvite(request.body, request.profileId, request.profileApiType.getName()).response;
    }

    public UserActivity createUpdMess(ProfileApi.ProfileRequestUpdateMess request) {
        return profileApi.createUpdMess(request.body, request.profileId, request.profileApiType.getName()).response;
    }

    /**
     * A non-null post takes precedence and goes to the newer endpoint, read from data; otherwise
     * the plain vacation goes to the older one, read from response.
     */
    public Vacation createVacation(CreateVacationJob.CreateVacationJobParams params) {
        if (params.post != null) {
            return profileApi.createVacationNew(params.post).data;
        } else {
            return profileApi.createVacation(params.vacation).response;
        }
    }

    /**
     * The most specific form is checked first: a list of ids is sent as one comma-joined value
     * (for example ["a","b"] becomes "a,b"), then a single id, and with neither the call falls
     * back to the collection-level delete for that type.
     */
    public void delete(ProfileApi.ProfileRequest request) {
        if (request.referenceIds != null) {
            profileApi.deleteParticularList(request.profileId, request.profileApiType.getName(), Strings.joinWithChar(',', request.referenceIds));
        } else if (request.referenceId != null) {
            profileApi.deleteParticular(request.profileId, request.profileApiType.getName(), request.referenceId);
        } else {
            profileApi.delete(request.profileId, request.profileApiType.getName());
        }
    }

    /**
     * Sends a single remove patch on media/thumb. sendUpdate is true, so the returned profile is
     * also passed to authService; when serializing gives a null body, nothing is sent.
     */
    public void deleteAvatar() {
        List<PatchModel> l = new ArrayList<>();
        l.add(PatchModel.remove("media/thumb"));
        RequestBody body = ApiUtils.defaultGsonToBody(l, false);
        if (body != null) {
            updateProfile(prefs.getProfileId(), body, true);
        }
    }

    /**
     * Turns typed search inputs into the query strings that ProfileApi.filteredUsers expects,
     * passing null for each filter left unset, and sorts by "-created". The gender is sent as its
     * settings value and lookingFor by its toString.
     */
    @SuppressLint("DefaultLocale")
    public List<Profile> filteredUsers(String search, String searchTerms, Integer ageFrom, Integer ageTo,
                               Gender gender, LookingFor lookingFor, String poiId, String city,
                               Date vacationStart, Date vacationEnd, Boolean seekingTrainingPartner, int page, int perPage) {

        // The upper bound is left out when ageTo is not positive, so ageFrom 18 with ageTo 0
        // gives "$gte:18". Null Integers throw on unboxing here. DefaultLocale is
        // suppressed because %d is used for a query value.
        String ageRange = ageFrom > 0 || ageTo > 0 ? (ageTo > 0 ? String.format("$gte:%d+$lte:%d", ageFrom, ageTo) : String.format("$gte:%d", ageFrom)) : null;
        // Vacation dates form a range: the start uses ApiUtils.dateFilter and the end becomes
        // "$lte:" plus the ISO date. Either one may be given alone.
        return profileApi.filteredUsers(null, search, searchTerms, ageRange, poiId, city,
                null, gender == null ? null : gender.getSettingsValue(), null,
                null, lookingFor == null ? null : lookingFor.toString(),
                vacationStart != null ? ApiUtils.dateFilter(vacationStart) : null,
                vacationEnd != null ? String.format("$lte:%s", DateUtils.formatIsoDate(vacationEnd)) : null,
                seekingTrainingPartner, null, null, null, null, null, null, "-created", page, perPage).data;
    }

    /**
     * All ids are fetched in a single request as one comma-joined value built by
     * Strings.joinNonEmpty.
     */
    public List<UserActivity> getActivityComments(ArrayList<String> ids) {
        String joined = Strings.joinNonEmpty(",", ids);
        return profileApi.getActivityComments(joined).response;
    }

    /**
     * Takes the same filter fields as filteredUsers with params but no paging or sort, and unboxes
     * the count from data into an int.
     */
    public int getCount(GetProfilesFilteredJob.GetProfilesFilteredJobParams params) {
        return profileApi.getCount(
                params.region,
                params.searchTerms,
                params.ageRange,
                params.country,
                params.location,
                params.interestFilter,
                params.gender,
                params.professionFilter,
                params.nameFilter,
                params.ethnicity,
                params.searchFilter,
                params.verified,
                params.profession,
                params.subProfession).data;
    }

    /**
     * Makes two requests, one for countries and one for a fixed project's languages. It returns
     * null only when both lists are empty; if just one is empty, the wrapper still holds both.
     */
    public CountriesAndLanguages getCountriesAndLanguages() {
        ArrayList<Country> c = getCountries();
        ArrayList<LanguageModel> l = profileApi.getLanguages("prj::150e3fb0-b752-46f1-bd76-86908a429027").response;
        if (Empty.isEmptyCollection(c) && Empty.isEmptyCollection(l))
            return null;
        return new CountriesAndLanguages(c, l);
    }

    /**
     * The favourites come from the profile fetched with favourites; when no profile comes back,
     * the result is null instead of an empty list.
     */
    public List<Poi> getFavoritedPois(String profileId) {
        Profile p = profileApi.getProfileWithFavorites(profileId).response;
        if (p != null) {
            return p.getFavoritePois();
        }
        return null;
    }

    /**
     * The date filter is "$gte:" plus the current time formatted by df, so only vacations from
     * this moment on match; sort, filter and active are passed through unchanged.
     */
    public List<VacationPost> getFutureVacationsByProfile(GetFutureVacationsByProfileJob.GetVacationParams params) {
        String date = "$gte:" + df.format(new Date());
        return profileApi.getFutureVacationsByProfile(params.profileId, date,
                params.sortField, params.filter, params.active).response;
    }

    /**
     * Uses the same from-now filter as getFutureVacationsByProfile, but on the simple endpoint,
     * which takes only a sort field and is read from data.
     */
    public List<Vacation> getFutureVacationsByProfileSimple(GetFutureVacationsByProfileJob.GetVacationParams params) {
        return profileApi.getFutureVacationsByProfileSimple(params.profileId,
                "$gte:" + df.format(new Date()), params.sortField).data;
    }

    /**
     * sort must be non-null because its value is read here. The third argument is sent as null,
     * and exclude, hasVideo, page and limit pass through.
     */
    public List<UserActivity> getList(ProfileApi.ProfileRequest request, String exclude, Boolean hasVideo, Sort sort, int page, Integer limit ) {
        return profileApi.getList(request.profileId, request.profileApiType.getName(), null, sort.getValue(), exclude, hasVideo, page, limit).response;
    }

    /**
     * The first argument is the app's current language from Language, while params.language is a
     * separate field of the request passed later in the list.
     */
    public List<UserActivity> getPersonalStream(GetProfileActivitiesJob.GetProfileActivitiesParams params) {
        return profileApi.getPersonalStream(language.getLanguage(), params.kind, params.personalPage, params.random,
                params.filter, params.active, params.wanted, params.search, params.sort,
                params.language,
                params.page,
                params.limit).response;
    }

    /**
     * Like getPersonalStream, this sends the app language first and the params' own language field
     * separately, together with the activity types and random flag.
     */
    public List<UserActivity> getProfileStream(GetProfileActivitiesJob.GetProfileActivitiesParams params) {
        return profileApi.getProfileStream(language.getLanguage(), params.kind, params.types, params.sort,
                params.language,
                params.random,
                params.page,
                params.limit).response;
    }

    /**
     * With projectSpecific, the project stream is read for one of two fixed project ids picked by
     * BuildConfig.ALWAYS_TRUE; otherwise the global stream is read, with the same filters and
     * paging.
     */
    public List<UserActivity> getStream(String projectTypes, Boolean hasVideo, boolean projectSpecific, String sort, Integer page, Integer perPage) {
        if (projectSpecific) {
            return profileApi.getProjectStream(this.language.getLanguage(), BuildConfig.ALWAYS_TRUE ? "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526" : "prj::150e3fb0-b752-46f1-bd76-86908a429027", projectTypes, hasVideo, sort, page, perPage).response;
        }
        return profileApi.getGlobalStream(this.language.getLanguage(), projectTypes, hasVideo, sort, page, perPage).response;
    }

    /**
     * A challenge is returned only when exactly one comes back; an empty list, several entries or
     * null all give null.
     */
    public TrainingChallenge getTrainingChallenge(String profileId, String poiId) {
        List<TrainingChallenge> l = profileApi.getTrainingChallenge(profileId, poiId).response;
        if (l != null && l.size() == 1) {
            return l.get(0);
        }
        return null;
    }

    public List<Profile> query(QueryRequest request) {
        return profileApi.query(request).response;
    }

    /**
     * Null entries are dropped, and profile suggestions get their username copied into title. An
     * ApiException with status 400 yields null, and any other status is rethrown.
     */
    public List<AutoSuggest> queryAutosuggest(String query, String projectId, int limit) {
        try {
            List<AutoSuggest> as = profileApi.queryAutosuggest(query, projectId, limit).response;
            if (!Empty.isEmptyCollection(as)) {
                // Removing through the iterator lets entries be dropped during the loop without a
                // ConcurrentModificationException.
                for (Iterator<AutoSuggest> iterator = as.iterator(); iterator.hasNext(); ) {
                    AutoSuggest autoSuggest = iterator.next();
                    if (autoSuggest != null) {
                        if (AutoSuggestType.profile.equals(autoSuggest.type)) {
                            autoSuggest.title = autoSuggest.username;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
            return as;
        } catch (ApiException e) {
            if (e.error.status == 400) {
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * The server returns a count; any value above zero means the trial training counts as
     * completed.
     */
    public boolean trialTrainingCompleted(String projectId, String authToken) {
        return profileApi.trialTrainingCompleted(projectId, authToken).data > 0;
    }

    /**
     * Mirrors blockUser: the current user from prefs unblocks id, and the updated blocking list or
     * null comes back.
     */
    public List<String> unblockUser(String id) {
        ProfileApi.BlockingResponse response = profileApi.unblockUser(prefs.getProfileId(), id).data;
        return response.blocker != null ? response.blocker.getBlocking() : null;
    }

    /**
     * Applies a studio change, or a reset when params.clearValue is set, and returns the patched
     * profile. The profile's pendingUpdateUser and pendingUpdateUserData flags tell the caller
     * what still has to be sent or saved. Settings is changed in place along the way.
     */
    public Profile updateProfile(UpdateProfileSettingsJob.UpdateProfileSettingsParams params, Settings settings,
                                 ArrayList<PatchModel> patches) {
        // Gathers flags and share URLs from the loaders below; they are merged into the profile
        // after either branch has run.
        ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        Profile profile;
        boolean isResetSettings = params.clearValue;
        if (isResetSettings) {
            profile = patchProfilePoiAndLoadSettings(true, params, patches, settings, result);

            // resetFields reporting a change marks the user data as pending.
            if (settings.getUserProfile().resetFields()) {
                profile.pendingUpdateUserData = true;
            }
            // A pending settings key is consumed here: clearing it means a later reset will not
            // mark the user update again.
            if (!Empty.isEmpty(settings.getUserProfile2().pendingSettingsKey)) {
                settings.getUserProfile2().pendingSettingsKey = null;
                profile.pendingUpdateUser = true;
            }
            // a pending project id is set: reload and apply the project data
            if (!Empty.isEmpty(settings.getUserProfile2().pendingProjectId)) {
                ProjectDataModel pdm = projectApi.getProjectData(settings.getProjectData().id, PoiService.getProjectFields(), language.getLanguage()).data;
                // With DISABLE_SPORTRICK set, the flag is forced off in the project settings
                // before they are stored and applied, so the stored and applied settings agree.
                if (BuildConfig.DISABLE_SPORTRICK) {
                    if (pdm.settings != null) {
                        pdm.settings.enableSportrick = false;
                    }
                }
                // The project data is stored before its settings are applied to the user profile.
                // pendingProjectId is cleared afterwards, so the next reset does not reload it.
                settings.updateProjectData(pdm);
                settings.getUserProfile().applyProjectSettings(pdm.settings, result);
                settings.getUserProfile2().pendingProjectId = null;
                profile.pendingUpdateUser = true;
            }
            boolean sendUserData = params.sendUserData;
            if (sendUserData) {
                // There is no new POI in a reset, so updateHCWG sets hasHC to false when it acts
                // at all; the user is marked pending only if that changed the flag.
                boolean changed = updateHCWG(settings, null, params);
                if (changed) {
                    profile.pendingUpdateUser = true;
                }
            }
            if (BuildConfig.DISABLE_SPORTRICK) {
                authDataStore.setSportrickToken(null);
            }
        } else {
            // Project settings for the new POI id are loaded first, so that result already holds
            // their flags and URLs before the profile is patched. The returned POI is then used
            // for the hasHC check.
            Poi poi = poiService.loadProjectSettings(params.value, settings.getProjectData().id, projectApi, authDataStore, settings, sportrickApi, prefs, result);
            profile = patchProfilePoiAndLoadSettings(false, params, patches, settings, result);
            if (params.sendUserData) {
                boolean changed = updateHCWG(settings, poi, params);
                if (changed) {
                    profile.pendingUpdateUser = true;
                }
            }
        }
        // Flags raised by any loader that wrote into result are copied onto the profile, so the
        // caller checks only the profile.
        if (result.pendingUpdateUserData) {
            profile.pendingUpdateUserData = true;
        }
        if (result.pendingUpdateUserProfile) {
            profile.pendingUpdateUser = true;
        }
        // Each share URL is written when present and its key removed when empty, so a stale URL
        // from an earlier project does not remain. apply() stores the changes asynchronously.
        SharedPreferences.Editor e = null;
        if (BuildConfig.ALWAYS_TRUE) {
            e = prefs.edit();
            if (Empty.isEmpty(result.itunes_url)) {
                e.remove("SHARE_ITUNES");
            } else {
                e.putString("SHARE_ITUNES", result.itunes_url);
            }
            if (Empty.isEmpty(result.google_play_url)) {
                e.remove("SHARE_GPLAY");
            } else {
                e.putString("SHARE_GPLAY", result.google_play_url);
            }
        }
        if (e != null) {
            e.apply();
        }
        return profile;
    }

    /**
     * The media fields are wrapped in one UploadMediaActivityRequest, and relatedType is sent as a
     * separate argument.
     */
    public Media uploadUserMedia(String cloudinaryId, String relatedType, String comment, MediaTypeEnum mediaTypeEnum, String source, String filePath, MediaUploadTypeEnum uploadTypeEnum) {
        return profileApi.uploadUserPhoto(new ProfileApi.UploadMediaActivityRequest(cloudinaryId, comment, mediaTypeEnum, source, filePath, uploadTypeEnum), relatedType).data;
    }

    /**
     * This overload filters by the activity type's name and takes page and limit only, with no
     * sort, exclude or video filter.
     */
    public List<UserActivity> getList(ProfileApi.ProfileRequest request, ActivityType type, int page, int limit) {
        return profileApi.getList(request.profileId, request.profileApiType.getName(), type.getName(), page, limit).response;
    }

    /**
     * Same endpoint as the GetProfileActivitiesParams overload; only the params type differs, with
     * personalMode and randomSort taking the places of personalPage and random.
     */
    public List<UserActivity> getPersonalStream(GetProfileStreamJob.GetProfileStreamParams params) {
        return profileApi.getPersonalStream(language.getLanguage(), params.kind, params.personalMode, params.randomSort,
                params.filter, params.active, params.wanted, params.search, params.sort,
                params.language,
                params.page,
                params.limit).response;
    }

    /**
     * Same endpoint as the other getProfileStream, reading activityTypes and randomSort from this
     * params type.
     */
    public List<UserActivity> getProfileStream(GetProfileStreamJob.GetProfileStreamParams params) {
        return profileApi.getProfileStream(language.getLanguage(), params.kind, params.activityTypes, params.sort,
                params.language,
                params.randomSort,
                params.page,
                params.limit).response;
    }

    /**
     * Free-text form of query, with paging; the QueryRequest overload sends a structured request
     * instead.
     */
    public List<Profile> query(String query, int page, int limit) {
        return profileApi.query(query, page, limit).response;
    }

    /**
     * Uploads an existing Media object, with no related type.
     */
    public Media uploadUserMedia(MediaTypeEnum mediaTypeEnum, Media fileObj, MediaUploadTypeEnum uploadTypeEnum) {
        return profileApi.uploadUserPhoto(new ProfileApi.UploadMediaActivityRequest(fileObj, mediaTypeEnum, uploadTypeEnum), null).data;
    }

    /**
     * Refreshes the stored hasHC flag for the chosen POI and returns true only if it changed.
     * Without clearAll it returns false and leaves the flag as is. A null POI sets the flag to
     * false. The same POI as the saved poiId (or both empty) keeps the stored value without a
     * request. Any other POI asks healthService whether courses exist; for example, stored true
     * with a new POI that has no courses gives false and returns true.
     */
    private boolean updateHCWG(Settings settings, Poi newPoi, UpdateProfileSettingsJob.UpdateProfileSettingsParams params) {
        if (!params.clearAll) {
            return false;
        }
        UserProfile userProfile = settings.getUserProfile2();
        Poi current = newPoi;
        boolean hasCurrentHCWG = false;
        if (current != null) {
            if (Compare.equalsOrBothEmpty(current.getId(), settings.getUserProfile().poiId)) {
                hasCurrentHCWG = userProfile.hasHC;
            } else {
                hasCurrentHCWG = healthService.coursesExist(current.getId());
            }
        }
        boolean changed = userProfile.hasHC != hasCurrentHCWG;
        userProfile.hasHC = hasCurrentHCWG;
        return changed;
    }

    /**
     * Without clearAll it returns an empty Profile and sends nothing, so member groups and trial
     * status are not reloaded. Otherwise it adds the studio patch, sends it for params.kind, and
     * then reloads member groups and trial status. A non-null patches list from the caller is
     * changed in place.
     */
    private Profile patchProfilePoiAndLoadSettings(boolean isResetSettings, UpdateProfileSettingsJob.UpdateProfileSettingsParams params, List<PatchModel> patches, Settings settings, ProjectSettingsLoadResult result) {
        if (!params.clearAll) {
            return new Profile();
        }
        if (isResetSettings) {
            if (patches == null) {
                // The single-element list cannot be changed, which is fine because nothing is
                // added to it after this point.
                patches = Collections.singletonList(PatchModel.remove("settings/studio"));
            } else {
                patches.add(PatchModel.remove("settings/studio"));
            }
        } else {
            if (patches == null) {
                // Room for two entries, which addStudioPatchesById fills from params.value.
                patches = new ArrayList<>(2);
            }
            ApiUtils.addStudioPatchesById(patches, params.value, true);
        }
        RequestBody body = ApiUtils.gsonToBodyWithFlag(gson, patches, true);
        // sendUpdate is false, so authService is not notified here; the caller instead reads the
        // pending flags on the returned profile.
        Profile profile = updateProfile(params.kind, body, false);
        loadMemberGroups(settings, result);
        loadTrialTraining(settings, profile, params.value);
        return profile;
    }

    /**
     * Does nothing unless BuildConfig.ALWAYS_TRUE is set. Otherwise it stores the freshly computed
     * trial flag and marks the user pending only when the stored value actually changes.
     */
    private void loadTrialTraining(Settings settings, Profile profile, String poiId) {
        if (!BuildConfig.ALWAYS_TRUE) {
            return;
        }
        boolean resetTrial = loadTrialTraining(settings, poiId);
        if (settings.getUserProfile2().trialTrainingCompleted != resetTrial) {
            settings.getUserProfile2().trialTrainingCompleted = resetTrial;
            profile.pendingUpdateUser = true;
        }
    }

    /**
     * Member groups are fetched only when the project enables them, with their facilities
     * expanded. Otherwise null goes to applyFacilities, and any change it reports marks the user
     * data as pending.
     */
    private void loadMemberGroups(Settings settings, ProjectSettingsLoadResult result) {
        References ref = settings.getProjectData().enableMemeberGroup ? getProfile(settings.profileId, "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active", "member_groups,member_groups.facilities", null, Boolean.TRUE).references : null;
        if (settings.getUserProfile().applyFacilities(ref)) {
            result.pendingUpdateUserData = true;
        }
    }

    /**
     * Computes the trial-completed flag for poiId. The POI id is sent as the project id argument
     * of trialTrainingCompleted, together with the saved auth token.
     */
    private boolean loadTrialTraining(Settings settings, String poiId) {
        boolean trial;
        if (!Empty.isEmpty(poiId)) {
            // The server is asked only if the user is not approved, or if membership
            // management is on and the user has no membership. Otherwise, and with no POI, the
            // result is false.
            if (!settings.getUserProfile2().isApproved || (settings.getProjectData().enableMembershipManagement && !settings.getUserProfile2().isMembershipActive())) {
                trial = trialTrainingCompleted(poiId, prefs.getAuthToken());
            } else {
                trial = false;
            }
        } else {
            trial = false;
        }
        return trial;
    }

    /**
     * Forwards every filter field in the order ProfileApi expects. The params object is changed in
     * place, so the caller sees the nulled region.
     */
    public List<Profile> filteredUsers(GetProfilesFilteredJob.GetProfilesFilteredJobParams o) {
        // An empty region also clears searchTerms, which goes with the region.
        if (Empty.isEmpty(o.region)) {
            o.region = null;
            o.searchTerms = null;
        }
        return profileApi.filteredUsers(
                o.sportFilter,
                o.region,
                o.searchTerms,
                o.ageRange,
                o.country,
                o.location,
                o.interestFilter,
                o.gender,
                o.excludeFilter,
                o.professionFilter,
                o.nameFilter,
                o.ethnicity,
                o.searchFilter,
                o.verified,
                o.profession,
                o.subProfession,
                o.language,
                o.filter,
                o.active,
                o.sortField,
                o.sort,
                o.page,
                o.limit).data;
    }

    /**
     * A null body returns null without a request. With sendUpdate, the result goes to authService;
     * oneShot defaults to true unless the body is a DetailedRequestBody that carries its own
     * value.
     */
    public Profile updateProfile(String profileId, RequestBody body, boolean sendUpdate) {
        if (body == null) {
            return null;
        }
        Profile profile = profileApi.update(profileId, body).data;
        if (sendUpdate) {
            boolean oneShot = true;
            if (body instanceof DetailedRequestBody) {
                oneShot = ((DetailedRequestBody) body).oneShot;
            }
            authService.updateProfile(profile, oneShot, true);
        }
        return profile;
    }

    /**
     * Unlike followers and following, the blocked list is read from data instead of response.
     */
    public List<Profile> blockedUsers(ProfileApi.ProfilesRequest request) {
        return profileApi.blockedUsers(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public UserActivity changeStatus(RequestBody body, final String profileId, final String actId) {
        return profileApi.changeStatus(body, profileId, actId).response;
    }

    /**
     * The three count methods unbox data into an int.
     */
    public int countUserFollowers(String userId) {
        return profileApi.countFollowers(userId).data;
    }

    public int countUserPhotos(String userId) {
        return profileApi.countPhotos(userId).data;
    }

    public int countUserVideos(String userId) {
        return profileApi.countVideos(userId).data;
    }

    public AccessId createAccessId(AccessId accessId) {
        return profileApi.createAccessId(accessId).data;
    }

    /**
     * The reply is not read, so the caller learns nothing about the stored song.
     */
    public void createArtistSong(String profileId, ArtistSong song) {
        profileApi.createArtistSong(profileId, song);
    }

    public BodyMeasurement createBodyMeasurement(String ownerId, BodyMeasurement bodyMeasurement) {
        return profileApi.createBodyMeasurement(ownerId, bodyMeasurement).data;
    }

    public PrivateInfo createPrivateInfo(RequestBody privateInfo) {
        return profileApi.createPrivateInfo(privateInfo).data;
    }

    public void createProfileEvent(String profileId, ProfileEvent event) {
        profileApi.createProfileEvent(profileId, event);
    }

    /**
     * The post body is turned into a RequestBody with defaultGsonToBody before it is sent; the new
     * activity is read from response.
     */
    public UserActivity createStatus(ActivityApi.ActivityPostBody body, String profileId, Boolean dailyGroup) {
        return profileApi.createStatus(ApiUtils.defaultGsonToBody(body, false), profileId, dailyGroup).response;
    }

    public void deleteAccessId(String id) {
        profileApi.deleteAccessId(id);
    }

    public void deleteArtistSong(String profileId, String songId) {
        profileApi.deleteArtistSong(profileId, songId);
    }

    public void deleteBodyMeasurement(String bodyMeasurementId) {
        profileApi.deleteBodyMeasurement(bodyMeasurementId);
    }

    public void deleteMeal(String profileId, String mealId) {
        profileApi.deleteMeal(profileId, mealId);
    }

    public void deleteProfileEvent(String profileId, String eventId) {
        profileApi.deleteProfileEvent(profileId, eventId);
    }

    public void deleteStatus(String profileId, String actId) {
        profileApi.deleteStatus(profileId, actId);
    }

    public void deleteVacation(String vacationId) {
        profileApi.deleteVacation(vacationId);
    }

    public void deleteWorkout(String profileId, String workoutid) {
        profileApi.deleteWorkout(profileId, workoutid);
    }

    /**
     * Returns the OkHttp ResponseBody as received; the caller reads it and must close it to free
     * the connection.
     */
    public ResponseBody downloadExportUserData(String requestId) {
        return profileApi.downloadExportUserData(requestId).data;
    }

    public List<Profile> followers(ProfileApi.ProfilesRequest request) {
        return profileApi.followers(request.getTargetId(), request.getPage(), request.getLimit()).response;
    }

    public List<Profile> following(ProfileApi.ProfilesRequest request) {
        return profileApi.following(request.getTargetId(), request.getPage(), request.getLimit()).response;
    }

    public List<ArtistSong> getArtistSongs(String profileId, Integer page, Integer limit) {
        return profileApi.getArtistSongs(profileId, page, limit).response;
    }

    public List<BodyMeasurement> getBodyMeasurement(String ownerId, String metric, Integer page, Integer limit) {
        return profileApi.getBodyMeasurement(ownerId, metric, page, limit).data;
    }

    /**
     * The summary sits one level down, in the response's body_measurement field.
     */
    public BodyMeasurementSummary getBodyMeasurementSummary(String profileId) {
        return profileApi.getBodyMeasurementSummary(profileId).response.body_measurement;
    }

    /**
     * sort must be non-null because its value is read here.
     */
    public List<Profile> getCommunityHomeScreen(int page, int limit, Sort sort) {
        return profileApi.getCommunityListHomeScreen(page, limit, sort.getValue()).response;
    }

    /**
     * The first argument is always null and the second is a fixed tenant id, so the list does not
     * depend on the caller.
     */
    public ArrayList<Country> getCountries() {
        return profileApi.getCountries(null, "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d").response;
    }

    public List<Coupon> getCoupons(Integer page, Integer limit) {
        return profileApi.getCoupons(page, limit).data;
    }

    /**
     * Uses getLanguageOrDefault, unlike the stream calls, which pass getLanguage.
     */
    public List<CustomTag> getCustomTags() {
        return profileApi.getCustomTags(language.getLanguageOrDefault()).data;
    }

    public List<Profile> getGymMembers(JobParams jp) {
        return profileApi.getGymMembers(jp.kind, jp.sortField, jp.limit).response;
    }

    public List<UserActivity> getGymStream(String poiId, Boolean hasVideo, String sort, Integer page, Integer perPage) {
        return profileApi.getGymStream(this.language.getLanguage(), poiId, hasVideo, sort, page, perPage).response;
    }

    /**
     * The only method that hands back the whole response envelope instead of unwrapping it, as the
     * IbanApi contract requires.
     */
    @Override
    public BaseApiResponse<IbanInfo> getIbanInfo(String iban) {
        return profileApi.getIbanInfo(iban);
    }

    public List<Profile> getIncomingPoiMembers(String id) {
        return profileApi.getIncomingPoiMembers(id).response;
    }

    public List<UserActivity> getInvites(String profileId) {
        return profileApi.getInvites(profileId).response;
    }

    public List<UserActivity> getMeals(String profileId, int page, int limit) {
        return profileApi.getMeals(profileId, page, limit).response;
    }

    public List<AccessId> getMyWorkoutId() {
        return profileApi.getMyWorkoutId().data;
    }

    /**
     * time is taken as epoch milliseconds and formatted by df. "$gt:" is strict, so a notification
     * stamped exactly at time is not returned.
     */
    public List<UserActivity> getNotificationsAfterTime(String profileId, long time, Integer page, Integer perPage, Sort sort) {
        String date = "$gt:" + df.format(time);
        return profileApi.getNotifications(profileId, date, page, perPage, sort.getValue()).response;
    }

    /**
     * Same strict after-time filter as getNotificationsAfterTime; the count is read from response.
     */
    public int getNotificationsCount(String profileId, long time) {
        String date = "$gt:" + df.format(time);
        return profileApi.getNotificationsCount(profileId, date).response;
    }

    /**
     * The API takes page and limit before search, which is the reverse of this method's order.
     */
    public List<Profile> getOnlineProfiles(String search, int page, int limit) {
        return profileApi.getOnlineProfiles(page, limit, search).response;
    }

    public List<Profile> getPresentPoiMembers(JobParams jp) {
        return profileApi.getPresentPoiMembers(jp.kind, jp.sortField).response;
    }

    public PrivateInfo getPrivateInfo(String profileId, String select) {
        return profileApi.getPrivateInfo(profileId, select).data;
    }

    /**
     * A thin forward; fields, options, exclude and detach control which parts of the profile are
     * returned and expanded.
     */
    public Profile getProfile(String profileId, String fields, String options, String exclude, Boolean detach) {
        return profileApi.getProfile(profileId, fields, options, exclude, detach).data;
    }

    public List<ProfileEvent> getProfileEvents(String profileId, Integer page, Integer limit) {
        return profileApi.getProfileEvents(profileId, page, limit).response;
    }

    public List<Profile> getProfilesList(String profession, String country, String select, String sort, int page, int limit) {
        return profileApi.getProfilesList(profession, country, select, sort, page, limit).response;
    }

    public List<DataExportRequest> getRequestsExportUserData() {
        return profileApi.getRequestsExportUserData().response;
    }

    public UserActivity getStatus(final String profileId, final String actId) {
        return profileApi.getStatus(profileId, actId).response;
    }

    public List<UserActivity> getUserMedias(String profileId, String include, Boolean detach, String select, int page, int limit) {
        return profileApi.getUserMedias(profileId, include, detach, select, page, limit).response;
    }

    public List<UserActivity> getUserPhotos(String profileId, String include, Boolean detach, Boolean includeFlags, String select, int page, int limit) {
        return profileApi.getUserPhotos(profileId, include, detach, includeFlags, select, page, limit).response;
    }

    public UserActivity getUserStatus(String userId, boolean includeEmpty) {
        return profileApi.getUserStatus(userId, includeEmpty).data;
    }

    public List<UserActivity> getUserVideos(String profileId, int page) {
        return profileApi.getUserVideos(profileId, page).response;
    }

    /**
     * A null fields or options is replaced by defaults that select the owner and participants'
     * names, thumbnails and status and expand those references.
     */
    public VacationPost getVacation(String vacationId, String fields, String options) {
        if (fields == null) {
            fields = "owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination,participants.profile.username,participants.profile.media.thumb.cloudinary_id,participants.profile.media.defaultUrl,owner,participants.status";
        }
        if (options == null) {
            options = "owner,participants.profile";
        }
        return profileApi.getVacation(vacationId, fields, options).data;
    }

    public UserActivity invite(String profileId, InviteType inviteType) {
        return profileApi.invite(profileId, new ProfileApi.InviteBody(inviteType)).response;
    }

    public DataExportRequest requestExportUserData() {
        return profileApi.requestExportUserData().response;
    }

    public void updateAccessId(String id, RequestBody accessId) {
        profileApi.updateAccessId(id, accessId);
    }

    public MediaContainer updateAdvertImage(String profileId, MediaRequest mediaRequest) {
        return profileApi.updateAdvertImage(profileId, mediaRequest).data;
    }

    public void updateArtistSong(String profileId, String songId, RequestBody songUpdate) {
        profileApi.updateArtistSong(profileId, songId, songUpdate);
    }

    /**
     * The avatar always belongs to the current user from prefs; the image data and comment are
     * wrapped in one UpdateAvatarRequest.
     */
    public Avatar updateAvatar(String cloudinaryId, int width, int height, String relatedType, String imageUrl, String comment, String imageUrlForTitle) {
        return profileApi.updateAvatar(prefs.getProfileId(), new ProfileApi.UpdateAvatarRequest(cloudinaryId, width, height, imageUrl, comment, imageUrlForTitle), relatedType).data;
    }

    public BodyMeasurement updateBodyMeasurement(String bodyMeasurementId, RequestBody bodyMeasurement) {
        return profileApi.updateBodyMeasurement(bodyMeasurementId, bodyMeasurement).data;
    }

    public MediaContainer updatePhotoBodyAfter(Media photo) {
        return profileApi.updatePhotoBodyAfter(photo).data;
    }

    public MediaContainer updatePhotoBodyBefore(Media photo) {
        return profileApi.updatePhotoBodyBefore(photo).data;
    }

    public PrivateInfo updatePrivateInfo(String profileInfoId, RequestBody privateInfo) {
        return profileApi.updatePrivateInfo(profileInfoId, privateInfo).data;
    }

    public void updateProfileEvent(String profileId, String eventId, RequestBody body) {
        profileApi.updateProfileEvent(profileId, eventId, body);
    }

    /**
     * Serialized like createStatus, but the result is read from data, not response.
     */
    public UserActivity updateStatus(ActivityApi.ActivityPostBody body, String profileId) {
        return profileApi.updateStatus(ApiUtils.defaultGsonToBody(body, false), profileId).data;
    }

    /**
     * Returns the changed vacation from response; the body is sent as given.
     */
    public Vacation updateVacation(String vacationId, RequestBody body) {
        return profileApi.updateVacation(vacationId, body).response;
    }

    /**
     * Creates a new advert image, where updateAdvertImage replaces one; both read the
     * MediaContainer from data.
     */
    public MediaContainer uploadAdvertImage(String profileId, MediaRequest mediaRequest) {
        return profileApi.uploadAdvertImage(profileId, mediaRequest).data;
    }
}
