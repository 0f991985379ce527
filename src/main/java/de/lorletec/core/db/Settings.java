/*
 * Holds the current user's profile, profile data and project data in memory. Each is loaded from
 * DB on first use, and a new empty object is used when nothing is stored. Getters run the ensure
 * helpers; update methods change the cached objects and persist them with async(); clear() drops
 * all three so the next getter reloads them. The feature checks combine BuildConfig switches,
 * ProjectData flags and per-user flags, all reached through the loading getters. updatePoi,
 * updateUserProfile and updateUserProfileData read the cached fields directly, so a getter or
 * updateProfile must have run before them.
 */
package de.lorletec.core.db;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.IConfiguration;
import de.lorletec.interfaces.ISettings;

import java.util.HashMap;

public class Settings implements ISettings {
    /**
     * Read once from Prefs in the constructor. After that, only setProfile and clear change it;
     * setUnauthorizedProfile leaves it as it is.
     */
    public String profileId;

    public Configuration configuration;

    /**
     * These three caches are null until first use and again after clear(). Reach them through
     * getUserProfile2, getUserProfile and getProjectData rather than directly.
     */
    private UserProfile userProfile;
    private UserProfileData userProfileData;
    private ProjectData projectData;

    /**
     * The home screen's gyms as last loaded (GetHomePoisJob), kept while the app runs.
     */
    public final PoiCache poiCache = new PoiCache();

    public Settings(Prefs prefs, Configuration configuration) {
        this.profileId = prefs.getProfileId();
        this.configuration = configuration;
    }

    private void ensureProjectData() {
        if (projectData == null) {
            projectData = DB.queryProjectData();
            if (projectData == null) {
                projectData = new ProjectData();
            }
        }
    }

    private void ensureUserProfile() {
        if (userProfile == null) {
            userProfile = DB.queryUserProfile();
            if (userProfile == null) {
                userProfile = new UserProfile();
            }
        }
    }

    private void ensureUserProfileData() {
        if (userProfileData == null) {
            if (userProfile == null) {
                ensureUserProfile();
            }
            // An empty profile gets a fresh UserProfileData, which is returned without load(). On
            // the next call the field is no longer null, so the loaded check below then calls
            // load() on it.
            if (userProfile.isEmpty()) {
                // create an empty one
                userProfileData = new UserProfileData();
                return;
            } else {
                userProfileData = userProfile.profileData;
            }
        }
        if (!userProfileData.loaded) {
            // load the data if it was not loaded yet
            userProfileData.load();
        }
    }

    public boolean updateProjectData(ProjectDataModel fromAPi) {
        if (fromAPi == null) {
            // A null model returns false without touching the project data cache.
            return false;
        }
        ensureProjectData();
        return projectData.updateAsync(fromAPi);
    }

    public void updateBodyMeasurement(BodyMeasurementSummary body) {
        // getUserProfile() runs first, so userProfileData is loaded before the fields below are
        // read.
        if (body == null || getUserProfile().isEmpty()) {
            return;
        }

        // Both fields are compared and at most one update is written. For example, if height is
        // unchanged and fat goes from 20 to 18, only bodyMeasurementValue2 is set and the data is
        // saved once.
        boolean save = false;
        if (!Compare.objectsEqual(body.getHeight(), userProfileData.bodyMeasurementValue)) {
            userProfileData.bodyMeasurementValue = body.getHeight();
            save = true;
        }
        if (!Compare.objectsEqual(body.getFat(), userProfileData.bodyMeasurementValue2)) {
            userProfileData.bodyMeasurementValue2 = body.getFat();
            save = true;
        }
        if (save) {
            updateUserProfileData();
        }
    }

    public void updateBodyImage(MediaContainer media, boolean after) {
        if (getUserProfile().isEmpty()) {
            return;
        }

        String url = null;
        // A null media clears the stored URL for the chosen side, because url stays null.
        if (media != null) {
            url = after ? media.body_after.getNewImageUrl() : media.body_before.getNewImageUrl();
        }

        if (after) {
            // A value is written only when Compare.equalsOrBothEmpty reports a difference, so
            // passing the same URL again causes no DB update.
            if (!Compare.equalsOrBothEmpty(userProfileData.bodyAfterImageUrl, url)) {
                userProfileData.bodyAfterImageUrl = url;
                updateUserProfileData();
            }
        } else {
            if (!Compare.equalsOrBothEmpty(userProfileData.bodyBeforeImageUrl, url)) {
                userProfileData.bodyBeforeImageUrl = url;
                updateUserProfileData();
            }
        }
    }

    public void updateProfile(final Profile profile, boolean fullProfile, boolean withFacilities) {
        if (profile == null) {
            return;
        }
        // The profile is loaded from DB here if it is not cached yet.
        ensureUserProfile();
        // The profile row is written only when updateFromProfile reports a change.
        boolean modified = userProfile.updateFromProfile(profile, true, true, fullProfile, withFacilities);
        if (modified) {
            userProfile.async().update();
        }
        // Rebound every time, so the cached data follows the profile's own data object even when
        // nothing was modified.
        userProfileData = userProfile.profileData;
    }

    public void updatePoi(Poi poi, ImageSize imageSize) {
        if (poi == null) {
            // A null poi resets the POI fields, and the data is persisted only if resetFields
            // reports that something changed.
            if (userProfileData.resetFields()) {
                updateUserProfileData();
            }
        } else if (userProfileData.updateFromPoi(poi, true, imageSize)) {
            updateUserProfileData();
        }

        userProfile.syncMediaUrl(true);
    }

    public UserProfile getUserProfile2() {
        ensureUserProfile();
        return userProfile;
    }

    @Override
    public UserProfileData getUserProfile() {
        ensureUserProfileData();
        return userProfileData;
    }

    public boolean isLivestreamAvailable() {
        // livestreams can only be displayed if user has a user id AND if the option is turned on for the project
        return !Empty.isEmptyString(getUserProfile2().userId) &&
                getProjectData().enableMemeberGroup &&
                (getProjectData().isFnLivestreamsAllowed || getProjectData().isLivestreamsAllowed);
    }

    public boolean isAppointmentAvailable() {
        // && binds tighter than ||. The result is true when esolution is on and
        // enableEsolutionAppt is set, or when enableAppointment is set and the configuration
        // allows the user's id.
        return isEsolutionEnabled() && getProjectData().enableEsolutionAppt ||
                (getProjectData().enableAppointment && configuration.isLocationAllowed(getUserProfile2().userId));
    }

    public boolean isBookingAvailable(Prefs prefs, AuthDataStore authDataStore) {
        // Evaluation stops at the first true term, so prefs and authDataStore are consulted only
        // when neither esolution booking nor isBookingAllowed applies.
        return (isEsolutionEnabled() && getProjectData().enableEsolutionBooking) ||
                getProjectData().isBookingAllowed ||
                isSportrickEnabled(prefs, authDataStore);
    }

    public void setUnauthorizedProfile() {
        // Replaces the cached profile with a placeholder without clearing DB first. This object's
        // profileId is not changed.
        userProfile = new UserProfile();
        userProfile.profileId = "Unauthorized";
        userProfile.projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        userProfile.username = "Unauthorized";
        userProfile.profileData = new UserProfileData();
        userProfile.profileData.profileId = "Unauthorized";

        // Both rows are saved through async(), with the data row queued before the profile row.
        userProfile.profileData.async().save();
        userProfile.async().save();

        userProfileData = userProfile.profileData;
    }

    public void setProfile(User user, String uid, Profile profile) {
        if (profile == null) {
            // A null profile only drops the in-memory caches; DB.clearUserData is not called on
            // this path.
            clear();
        } else {
            // clear first to remove all old data
            DB.clearUserData();
            profileId = uid;
            userProfile = new UserProfile(profile, user);
            userProfileData = userProfile.profileData;
        }
    }

    public boolean isAnyContentEnabled() {
        return isFnLivestreamsEnabled() || isLivestreamsEnabled() ||
                isFnCompanyFitnessEnabled() || isLesMillsBaseEnabled() ||
                isLesMillsCycleEnabled() || isLesMillsGfEnabled() || isLesMillsFullEnabled();
    }

    public boolean isCompanyFitnessEnabled() {
        // Requires all three: the project's member group, the project's feature flag and the
        // user's own flag. The Fn company fitness check and the four LesMills checks below follow
        // the same pattern.
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableCompanyFitness &&
                getUserProfile().hasCompanyFitness;
    }

    public boolean isFnCompanyFitnessEnabled() {
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableFnCompanyFitness &&
                getUserProfile().hasFnCompanyFitness;
    }

    public boolean isFnLivestreamsEnabled() {
        if (getProjectData().isFnLivestreamsAllowed && !Empty.isEmptyString("poi::64df97ad-a7b1-4c67-84f6-b66fddc8187d")) {
            // If the user has no id, or the project lacks the member group, the project switch
            // alone enables the feature. Otherwise the per-user hasFnLivestream flag decides.
            if (isLivestreamAvailable()) {
                return getUserProfile().hasFnLivestream;
            }
            return true;
        }
        return false;
    }

    public boolean isLivestreamsEnabled() {
        if (!getProjectData().isLivestreamsAllowed) {
            return false;
        }
        // Same pattern as the Fn variant: without an available livestream the project flag alone
        // returns true, and otherwise hasGymLivestream decides.
        if (isLivestreamAvailable()) {
            return getUserProfile().hasGymLivestream;
        }
        return true;
    }

    public boolean isLesMillsBaseEnabled() {
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableLesMillsBaseContent &&
                getUserProfile().hasLesMillsBase;
    }

    public boolean isLesMillsCycleEnabled() {
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableLesMillsCycleContent &&
                getUserProfile().hasLesMillsCycle;
    }

    public boolean isLesMillsFullEnabled() {
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableLesMillsFullContent &&
                getUserProfile().hasLesMillsFull;
    }

    public boolean isLesMillsGfEnabled() {
        return getProjectData().enableMemeberGroup &&
                getProjectData().enableLesMillsGfContent &&
                getUserProfile().hasLesMillsGf;
    }

    public boolean isMemberGroupFeatureEnabled() {
        if (!BuildConfig.MEMBER_GROUP_FEATURE) {
            return false;
        }
        // Projects without the member group give this feature to everyone. With the member group,
        // the user's hasOnlineWorkout flag decides.
        if (!getProjectData().enableMemeberGroup) {
            return true;
        }
        return getUserProfile().hasOnlineWorkout;
    }

    public boolean hasShop() {
        // Checked in order: a custom app build follows the configuration, a project app follows
        // the project's hasOwnShop, and any other build has a shop.
        if (BuildConfig.CUSTOM_APP) {
            return configuration.isShopShown();
        }
        if (BaseLorleTecApp.isProjectApp()) {
            // The project data is loaded from DB here if it is not cached yet.
            return getProjectData().hasOwnShop;
        }
        return true;
    }

    public boolean isVirtualCoachEnabled() {
        if (getProjectData().enableVirtualCoach && !Empty.isEmptyString(getUserProfile2().userId)) {
            // Reached only when the project flag is on and the user has an id. Then a project
            // without the member group enables it outright; otherwise hasVirtualCoach decides.
            if (!getProjectData().enableMemeberGroup) {
                return true;
            }
            return getUserProfile().hasVirtualCoach;
        }
        return false;
    }

    public void clear() {
        // configuration and poiCache are kept. The next getter reloads the three caches from DB or
        // creates empty ones.
        userProfile = null;
        projectData = null;
        userProfileData = null;
        profileId = null;
    }

    public ProjectData getProjectData() {
        ensureProjectData();
        return projectData;
    }

    public boolean isSportrickEnabled(Prefs prefs, AuthDataStore authDataStore) {
        return BuildConfig.SPORTRICK &&
                getProjectData().enableSportrick &&
                prefs.contains("SPORTRICK_ENABLED") &&
                authDataStore != null &&
                authDataStore.hasSportrickToken();
    }

    public void updateUserProfile() {
        // Assumes userProfile is already cached; this method does not load it.
        userProfile.async().update();
    }

    public void updateUserProfileData() {
        userProfileData.async().update();
    }

    @Override
    public IConfiguration configuration() {
        return configuration;
    }

    public boolean isEsolutionEnabled() {
        // esolution enabled if the right setting is turned on + USER is connected to an eso1 number
        return getProjectData().enableEsolution && !Empty.isEmptyString(getUserProfile().esolutionId);
    }

    public boolean isReady() {
        return true;
    }

    // true if Body Scan IQ is enabled for the build, the project and the configuration
    public boolean isBodyScanEnabled() {
        return BuildConfig.CUSTOM_APP && getProjectData().enableBodyScanIQ && configuration.isDebugEnabled();
    }

    public static class PoiCache {
        private final HashMap<String, Poi> pois = new HashMap<>();

        public boolean isEnabled() {
            return true;
        }

        /**
         * putAll merges the maps: an id already present is overwritten, and ids missing from
         * loaded stay. synchronized keeps concurrent savePois calls from interleaving on the map.
         */
        public synchronized void savePois(HashMap<String, Poi> loaded) {
            pois.putAll(loaded);
        }
    }
}
