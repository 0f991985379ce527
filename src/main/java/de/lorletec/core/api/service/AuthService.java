/*
 * Signs users in and out against the backend and, after a login, loads and caches the user's
 * profile, project settings, private data, door QR code and import settings. Login, registration
 * and account linking all lead into storeData. storeData hands the token and country project to
 * the request interceptor and the push client and saves the credentials in AuthDataStore. When
 * full user data is wanted, it then patches the profile, loads project, trial, bodycheck and
 * Runtastic data, and persists everything through Settings and Prefs. The API calls return their
 * responses directly, so methods that use them block the calling thread. Static helpers pick the
 * project id sent with requests, based on the build type and the stored country project.
 */
package de.lorletec.core.api.service;

import android.content.Context;
import android.content.SharedPreferences;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.BaseStatusModel;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.lucy.LoginLucyBody;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.RetrieveUsernameResponse;
import de.lorletec.core.model.user.User;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.AppUtils;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Keeps no session state in its own fields; login results go into AuthDataStore, Prefs, Settings,
 * the request interceptor and the push client.
 */
public class AuthService {

    private AuthApi authApi;
    private RefreshTokenApi refreshTokenApi;
    /**
     * Receives the token and project after login, token refresh and country changes, and is
     * cleared on logout.
     */
    private AuthorizeRequestInterceptor authInterceptor;
    private ProjectApi projectApi;
    /**
     * Holds the stored credentials that loginSilently and changePassword reuse, plus the selected
     * bank account.
     */
    private AuthDataStore authDataStore;
    private Prefs prefs;
    private Context context;
    private Language language;
    private DeviceUuidFactory deviceUuidFactory;
    private ProfileApi profileApi;
    private DevicesAndPNs deviceApi;
    private PusherClient pusherClient;
    private SportrickApi sportrickApi;
    private HealthService healthService;
    private Settings settings;
    private Configuration configuration;
    private PoiService poiService;

    /**
     * Built by dependency injection; the constructor only stores its arguments and makes no calls.
     */
    @Inject
    public AuthService(Context context, AuthApi authApi,
                       ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
                       ProfileApi profileApi, DevicesAndPNs deviceApi,
                       PusherClient pusherClient,
                       AuthDataStore authDataStore,
                       AuthorizeRequestInterceptor authInterceptor, Prefs prefs, Language language,
                       DeviceUuidFactory deviceUuidFactory, Settings settings,
                       Configuration configuration, PoiService poiService,
                       SportrickApi sportrickApi, HealthService healthService) {

        this.context = context;

        this.authApi = authApi;
        this.projectApi = projectApi;

        this.refreshTokenApi = refreshTokenApi;

        this.profileApi = profileApi;
        this.deviceApi = deviceApi;

        this.pusherClient = pusherClient;

        this.authDataStore = authDataStore;
        this.authInterceptor = authInterceptor;
        this.prefs = prefs;
        this.language = language;

        this.deviceUuidFactory = deviceUuidFactory;

        this.settings = settings;
        this.configuration = configuration;

        this.poiService = poiService;

        this.sportrickApi = sportrickApi;
        this.healthService = healthService;
    }

    public String changePassword(String newPassword) {

        String projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";

        // Sends the stored username and the current stored password together with the new one; the
        // project id is fixed.
        BaseApiResponse<Void> response = authApi.changePassword(
                new AuthApi.ChangePasswordRequest(authDataStore.getUsername(), projectId, authDataStore.getPassword(), newPassword));

        // Runs only after the request returned, so an exception from the request leaves the old
        // password stored. The Facebook token is carried over and the third login field is reset
        // to null. Returns the server's message, which may be null.
        authDataStore.store(new UserLoginData(authDataStore.getUsername(), newPassword, null, authDataStore.getFacebookAccessToken()));

        return response.message;
    }

    public String linkAccounts(String facebookAccessToken, String username, String password) {

        String projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";

        BaseApiResponse<LoginResponse> response = authApi.linkFacebookAccount(ApiUtils.defaultGsonToBody(
                new AuthApi.LinkAccountsRequest(facebookAccessToken, projectId, username, password), false));

        UserLoginData data = new UserLoginData(username, password, null, facebookAccessToken);

        // Full user load: the linked login is handled like a normal login, and the stored
        // credentials combine the token with username and password.
        storeData(response.data, data, true);

        // The returned text is always the local success string; the server's message is not used.
        return context.getString(R.string.linked_authenticated_successfully);
    }

    /**
     * Loads the last measurement and the last bodycheck and stores them in the user settings
     */
    public void loadBodycheck(String profileId, boolean loadProgessBodyData, boolean loadMeasurement, Bodycheck bodycheck){

        // The measurement is fetched only when loadMeasurement is set, and only the first entry of
        // the weight list is used; an empty or null list leaves it null.
        BodyMeasurement measurement = null;
        if(loadMeasurement) {
            BaseApiResponse<List<BodyMeasurement>> measurementResponse =
                    profileApi.getBodyMeasurement(profileId, "weight", 1, 1);

            if (!Empty.isEmptyCollection(measurementResponse.data)) {
                measurement = measurementResponse.data.get(0);
            }
        }

        // The project switch wins over the caller. With bodychecks enabled, the passed bodycheck
        // is replaced by the latest one only when loadProgessBodyData is set, and kept otherwise.
        // With bodychecks disabled it becomes null. updateBodycheck receives both values, null
        // included.
        if(settings.getProjectData().enableBodycheck) {
            if(loadProgessBodyData){
                bodycheck = healthService.getBodycheckLastItem();
            }
        } else {
            bodycheck = null;
        }

        settings.getUserProfile2().updateBodycheck(bodycheck, measurement);
    }

    /**
     * Loads the latest qr code
     * Only if really necessary downloads the {@link Profile#private_qr_code}
     * @return whether the qr has changed
     */
    public boolean loadDoorQr(Profile profile, boolean forceReload) {
        // url stays null unless the profile carries a QR media with a cloudinary id; the empty-url
        // branch further down relies on that.
        String url = null;
        if(profile != null && profile.private_qr_code != null && !Empty.isEmpty(profile.private_qr_code.cloudinary_id)) {
            MediaSimple m = profile.private_qr_code;
            url = MediaUtils.buildDefaultJpgUrl(m.cloudinary_name, m.cloudinary_id);

            if(!Empty.isEmpty(url)) {
                // whether the file has changed
                boolean hasChanged = forceReload || !Compare.equalsOrBothEmpty(url, prefs.getString("USER_QR"));
                if(hasChanged) {
                    // download qr
                    BaseApiResponse<ResponseBody> bodyResponse = profileApi.downloadRawFile(url);
                    // On a failed download neither the file nor USER_QR is touched, and because
                    // url is not empty the method ends with false.
                    if(bodyResponse != null && bodyResponse.data != null) {
                        File f = FileUtils.getFilesSubFile(context, "user_qr.jpg");
                        AppUtils.writeBodyToFile(bodyResponse.data, f);
                        // Written only after the file, so if writing throws, USER_QR keeps its old
                        // value and the next call downloads again.
                        prefs.putString("USER_QR", url);
                        return true;
                    }
                }
            }
        }

        // The profile has no QR. Without forceReload, a stored URL is removed and reported as a
        // change. With forceReload the key is removed but false is returned. Example: no QR,
        // USER_QR set and forceReload false gives true.
        if(Empty.isEmpty(url)){
            if(!forceReload) {
                if (prefs.contains("USER_QR")) {
                    prefs.remove("USER_QR");
                    return true;
                }
            } else {
                prefs.remove("USER_QR");
            }
        }
        return false;
    }

    public RuntasticSettings loadImportSettings() {
        RuntasticSettings runtasticSettings = null;
        // Any failure, including a null response, is swallowed and replaced by empty settings
        // below, so the caller never receives null.
        try {
            BaseApiResponse<RuntasticSettings> response = projectApi.runtasticGetSettings();

            runtasticSettings = response.data;
        } catch (Exception e) {
            // silently ignore
        }
        // If unable to retrieve the runtastic settings we use empty settings
        if (runtasticSettings == null) {
            runtasticSettings = new RuntasticSettings();
        }

        // check the subscribe status
        runtasticSettings.dirty = runtasticIsSubscribed(projectApi);
        return runtasticSettings;
    }

    /**
     * Loads the private data like bank accounts and saves it using the {@link AuthDataStore}. The call is synchronous.
     * @param profileId the profile id.
     */
    public void loadPrivateData(String profileId) {
        // A null or empty id returns without a request and leaves the stored bank account
        // unchanged.
        if (Empty.isEmpty(profileId)) {
            return;
        }

        // Only the bank_accounts field is requested; updatePrivateData then picks the account to
        // keep.
        BaseApiResponse<PrivateInfo> response = profileApi.getPrivateInfo(profileId, "bank_accounts");
        updatePrivateData(response.data);
    }

    public LoginResponse login(UserLoginData data, boolean loadFullData) {

        // A null argument returns null before any request or change to stored data.
        if(data == null) {
            return null;
        }

        LoginResponse response;

        boolean loggedIn = false;
        // Under this flag the request goes to loginAdmin with a fixed tenant id and loggedIn stays
        // false, so the full-data path and device registration below are skipped.
        if(BaseLorleTecApp.isFlagOff6()) {
            BaseApiResponse<LoginResponse> body = authApi.loginAdmin(LanguageGlobal.getDefaultLanguage(),
                    new AuthApi.LoginRequest(data.username, data.password, null, null, "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d"));
            response = body.data;
        }
        else {
            // BuildConfig.ALWAYS_TRUE chooses between two fixed project ids, and the chosen id is
            // sent both in the body and as a separate argument.
            String appProject = BuildConfig.ALWAYS_TRUE ? "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526" : "prj::150e3fb0-b752-46f1-bd76-86908a429027";
            // Login type 2 takes precedence over a Facebook token, and a Facebook token over
            // username and password; only the last path sends start_code.
            if(data.loginType == 2) {
                BaseApiResponse<LoginResponse> body = authApi.loginLucy(LanguageGlobal.getDefaultLanguage(),
                        new LoginLucyBody(data.username, data.password, data.is_confirm), appProject);
                response = body.data;
            }
            else if(!Empty.isEmpty(data.facebookAccessToken)) {
                BaseApiResponse<LoginResponse> body = authApi.loginWithFacebook(LanguageGlobal.getDefaultLanguage(),
                        new AuthApi.FacebookRequest(data.facebookAccessToken, appProject), appProject);
                response = body.data;
            }
            else {
                BaseApiResponse<LoginResponse> body = authApi.login(LanguageGlobal.getDefaultLanguage(),
                        new AuthApi.LoginRequest(data.username, data.password, data.start_code, appProject), appProject);
                response = body.data;
            }
            loggedIn = true;
        }

        // admin logins only store the login data
        if(loggedIn && loadFullData) {
            // load profile to have the poi
            loadProfileDataOnLogin(response);
            // Order matters here. The membership, group and favorite references were merged into
            // the login profile just before, so storeData saves them. Private data and health
            // points are loaded only after storeData has set the token and the user settings.
            storeData(response, data, true);
            loadProfileDataAfterLogin(response);
        }
        else {
            // storeData receives loadFullData as includeUser; with false it only saves the token,
            // the credentials and the auth data.
            storeData(response, data, loadFullData);
        }

        if (loggedIn) {
            // Registers this device for the profile only after a non-flag login, using the device
            // uuid from DeviceUuidFactory.
            deviceApi.getOrCreateDevice(context, response.getProfileId(), deviceUuidFactory.getUuid(), true);
        }

        return response;
    }

    public void loginSilently(boolean logoutOnError) {
        UserLoginData userLoginData = authDataStore.get();
        if(userLoginData != null) {
            // Username and password win over a stored Facebook token; both paths log in without
            // the full data load.
            if(!Empty.isEmpty(userLoginData.username) && !Empty.isEmpty(userLoginData.password)){
                login(userLoginData, false);
                // Returning here is the only way out without an exception; a failing login throws
                // from login itself.
                return;
            }
            if(!Empty.isEmpty(userLoginData.facebookAccessToken)){
                login(new UserLoginData(userLoginData.facebookAccessToken), false);
                return;
            }
        }
        // Only with logoutOnError are local data and device registrations removed; the profile id
        // is read before prefs.logout so that value is passed to logoffAllDevices.
        if (logoutOnError) {
            // no stored credentials, so we do at least a server logout
            String curProfileId = prefs.getProfileId();

            // do local and unsubscribe from PNs
            prefs.logout(this);

            deviceApi.logoffAllDevices(deviceUuidFactory.getUuid(), curProfileId);
            // remove device subscription flag
            prefs.clearGCMDeviceRegistered();
        }

        // Reaching this point always ends in an ApiException with code 4403, whether or not the
        // logout ran, so callers must be ready to catch it.
        BaseApiResponse<Void> response = new BaseApiResponse<>();
        response.code = 4403;
        throw new ApiException(response);
    }

    // Clears the local authentication data
    public void logout() {
        // Only local state is cleared; no server call is made, unlike the logoutOnError path in
        // loginSilently.
        authDataStore.clearAuthData();
        language.clear();
        authInterceptor.clear();
    }

    public void refreshToken() {

        BaseApiResponse<LoginResponse> r = refreshTokenApi.refreshToken();

        // The new access and refresh tokens are written to prefs before the interceptor and the
        // push client switch to the new access token.
        prefs.edit()
                .putString("AUTH_TOKEN", r.data.authentication)
                .putString("AUTH_REFRESH_TOKEN", r.data.refreshToken)
                .apply();
        authInterceptor.setToken(r.data.authentication);
        pusherClient.setAuthToken(r.data.authentication);
    }

    public LoginResponse register(UserRegistrationData data) {

        // In release builds the project is fixed by flag; in debug builds the stored country
        // project is used, see getAppProject.
        String appProject = getAppProject(prefs);

        BaseApiResponse<LoginResponse> body = authApi.register(LanguageGlobal.getDefaultLanguage(),
                new AuthApi.RegisterRequest(data.username, data.password, data.getEmail(), appProject), appProject);

        // Data is stored only for a confirmed user. For an unconfirmed user the response is still
        // returned, but nothing local changes.
        if (body.data != null && body.data.getSafeUser().isConfirmed()) {
            storeData(body.data, data, true);
        }

        return body.data;
    }

    public void registerWithFacebook(String accessToken, FacebookData facebookData) {
        BaseApiResponse<LoginResponse> response;

        String projectId = null;

        // Same project choice as the non-flag login path, and the id is sent both in the body and
        // as a separate argument.
        if(BuildConfig.ALWAYS_TRUE) {
            projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        }
        else {
            projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        }

        response = authApi.registerWithFacebook(LanguageGlobal.getDefaultLanguage(), ApiUtils.defaultGsonToBody(
                new AuthApi.FacebookRegisterRequest(accessToken, projectId, facebookData.getEmail()), false), projectId);

        // The stored credentials hold only the token, so loginSilently will later take the
        // Facebook path.
        UserLoginData data = new UserLoginData(accessToken);

        storeData(response.data, data, true);
    }

    public String resetPassword(String username) {

        String appProject = getAppProject(prefs);

        // If this request throws, the stored credentials stay, because clearing comes after it.
        BaseApiResponse<Void> response = authApi.resetPassword(LanguageGlobal.getDefaultLanguage(),
                new AuthApi.ForgottenPasswordRequest(username, appProject), appProject);

        // Delete user data
        authDataStore.clearAuthData();

        // The server message is preferred; a null response or message falls back to the local
        // password_reset text.
        return response != null && response.message != null ?
                response.message : context.getString(R.string.password_reset);
    }

    public String retrieveUsername(String email) {

        // Uses the fixed project id regardless of the stored country project.
        RetrieveUsernameResponse data = authApi.retrieveUsername(LanguageGlobal.getDefaultLanguage(),
                new AuthApi.RetrieveUsernameRequest(email, "prj::150e3fb0-b752-46f1-bd76-86908a429027", null)).data;

        // Delete user data
        authDataStore.clearAuthData();

        // The username found is not returned: a non-null username yields the local
        // username_forgotten text, and anything else yields null.
        if(data != null && data.username != null){
            return context.getString(R.string.username_forgotten);
        }

        return null;
    }

    public void updateCountry(String country) {

        // A temporary profile carries only the country, so getCountryProject can look it up.
        Profile profile = new Profile();
        profile.country = country;

        // With tryQuery false only the local DB is consulted, falling back to the fixed default,
        // so no network request is made.
        String projectId = getCountryProject(profile, false);

        if(projectId == null){
            return;
        }

        prefs.edit().putString("COUNTRY_PROJECT", projectId).apply();

        authInterceptor.setProject(projectId);
    }

    /**
     * Processes the {@link PrivateInfo} and saves its bank account using the {@link AuthDataStore}
     * @param info the info object to use and store
     */
    public void updatePrivateData(PrivateInfo info) {
        // Choice of account: null info or no accounts clears the stored one, and a single account
        // is taken as it is. Among several, the first marked isDefault wins, or else the first.
        // Example: [A, B default, C] stores B; [A, B] with neither default stores A.
        if (info != null) {
            if (Empty.isEmptyCollection(info.bankAccounts)) {
                authDataStore.clearBankAccount();
            } else if (info.bankAccounts.size() == 1) {
                authDataStore.setBankAccount(info.bankAccounts.get(0));
            } else {
                for(BankAccount b : info.bankAccounts) {
                    if (b.isDefault) {
                        authDataStore.setBankAccount(b);
                        return;
                    }
                }
                authDataStore.setBankAccount(info.bankAccounts.get(0));
            }
        } else {
            authDataStore.clearBankAccount();
        }
    }

    public void updateProfile(Profile profile, boolean fullProfile, boolean withFacilities) {
        boolean removeExclusives = true;

        // check if the language changed
        // we have to remove the language specific categories when the language changed
        if(Compare.equalsOrBothEmpty(settings.getUserProfile2().language, profile.language)) {
            removeExclusives = false;
        }

        // Removals and writes are collected in one editor, created on first need and applied once
        // at the end; it stays null when nothing has to change.
        SharedPreferences.Editor editor = null;
        if(removeExclusives) {
            editor = prefs.edit().remove("CATEGORIES_NEWS")
                    .remove("CATEGORIES_EVENTS")
                    .remove("CATEGORIES_POI")
                    .remove("CUSTOM_TAGS");
        }

        // when the studio changed, we have to clear the CATEGORIES_COURSES
        if (!Compare.equalsOrBothEmpty(settings.getUserProfile().poiId, profile.getSafeSettings().getStudioId())) {
            // A studio different from the stored poiId drops the cached course categories, reusing
            // the editor if the language check created one.
            if(editor == null) {
                editor = prefs.edit();
            }
            editor.remove("CATEGORIES_COURSES");
        }

        // only in debug mode we allow changing the country
        if(BuildConfig.DEBUG) {
            // check if the country is new
            // Change of country means change of the country tenant
            // We log out the user on all devices in order for him to
            // no longer receive PNs from the old tenant

            String projectId = null;
            // The new project comes only from the DB or the default, with no query. If it differs
            // from the interceptor's current project, all devices are logged off before the topic
            // subscription time is reset.
            if (!Compare.equalsOrBothEmpty(settings.getUserProfile2().country, profile.country)) {
                projectId = getCountryProject(profile, false);
                if(!Compare.equalsOrBothEmpty(authInterceptor.project, projectId)) {
                    List<BaseIdModel> response = deviceApi.logoffAllDevices(deviceUuidFactory.getUuid(), profile.getId());

                    // remember to subscribe on next app launch
                    if(editor == null) {
                        editor = prefs.edit();
                    }
                    // The time is removed, and 1 is written only when subscribing the first
                    // returned device succeeds; otherwise the key stays absent.
                    editor.remove("TOPICS_SUBSCRIPTION_TIME");
                    // try to subscribe now, if this does not work we try at next app launch
                    if (!Empty.isEmptyCollection(response) && deviceApi.subscribeToPNs(response.get(0)._id)) {
                        // this is an indicator that we've subscribed before
                        editor.putLong("TOPICS_SUBSCRIPTION_TIME", 1L);
                    }
                }
            }

            settings.updateProfile(profile, fullProfile, withFacilities);

            // propagate the language change
            language.load(prefs, profile.language, profile.country);
            // projectId is non-null whenever the country changed, even when it matched the
            // interceptor's project, so COUNTRY_PROJECT is rewritten in that case too.
            if(projectId != null){
                if(editor == null) {
                    editor = prefs.edit();
                }
                editor.putString("COUNTRY_PROJECT", projectId);
                authInterceptor.setProject(projectId);
            }

            // add now the additional fields for Fitness
            if(BaseLorleTecApp.isFitnessFlavor()) {
                if(editor == null) {
                    editor = prefs.edit();
                }
                editor.putString("LS_LANGUAGE", profile.language)
                        .putString("LS_COUNTRY", profile.country);
            }
        }
        else {
            // This path never changes the country project. Its fitness values are applied at once
            // on their own editor, while category removals wait for the shared editor below.
            settings.updateProfile(profile, fullProfile, withFacilities);

            // propagate the language change
            language.load(prefs, profile.language, profile.country);

            if(BaseLorleTecApp.isFitnessFlavor()) {
                prefs.edit().putString("LS_LANGUAGE", profile.language)
                        .putString("LS_COUNTRY", profile.country).apply();
            }
        }

        if(editor != null) {
            editor.apply();
        }
    }

    public static String getAppProject(Prefs prefs) {
        // Delegates with no explicit project id.
        return getAppProject(prefs, null);
    }

    public static String getAppProject(Prefs prefs, String projectId) {
        String appProject;

        // Debug builds use, in order: an explicit projectId; the fixed id chosen by flag when
        // prefs is null; the stored country project; then a fixed fallback id. Release builds
        // ignore both arguments and pick one of two fixed ids by BuildConfig.ALWAYS_TRUE.
        if(BuildConfig.DEBUG) {
            appProject = projectId;
            if(Empty.isEmpty(appProject)) {
                if(prefs == null) {
                    appProject =  !BuildConfig.ALWAYS_TRUE ?
                            "prj::150e3fb0-b752-46f1-bd76-86908a429027" : "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                } else {
                    appProject = prefs.getCountryProject();
                    if(Empty.isEmpty(appProject)) {
                        appProject = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
                    }
                }
            }
        } else {
            appProject = !BuildConfig.ALWAYS_TRUE ?
                    "prj::150e3fb0-b752-46f1-bd76-86908a429027" : "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        }

        return appProject;
    }

    public static boolean runtasticIsSubscribed(ProjectApi projectApi) {
        // Any Throwable, including one from a null response or null data, is printed and reported
        // as not subscribed.
        try {
            BaseApiResponse<BaseStatusModel> response = projectApi.runtasticGetSubscribeStatus();
            return response.data.status;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public AuthDataStore getAuthDataStore() {
        return authDataStore;
    }

    public ProjectApi getProjectApi() {
        return projectApi;
    }

    /**
     * Get simple project data
     * @param projectId the project id
     * @return the data
     */
    public ProjectDataModel getProjectDataSimple(String projectId) {
        // Returns the reply's response field, not its data field.
        BaseApiResponse<ProjectDataModel> response = authApi.getProjectDataSimple(projectId);
        return response.response;
    }

    public SportrickApi getSportrickApi() {
        return sportrickApi;
    }

    private void loadHealthPoints() {
        // Runs only when BuildConfig.ALWAYS_TRUE is set and the project enables the body scan
        // feature; otherwise the stored rating keeps its value.
        if(!BuildConfig.ALWAYS_TRUE || !settings.getProjectData().enableBodyScanIQ){
            return;
        }

        // The health points are kept in the profile data's rating field (the healthPoints column).
        float points = healthService.getBodycheckHealthPoints();
        settings.getUserProfile().setRating(points);
    }

    private void loadProfileDataAfterLogin(LoginResponse loginResponse) {
        // Called from login after storeData; loads the profile's bank accounts first, then the
        // health points.
        loadPrivateData(loginResponse.getProfileId());
        loadHealthPoints();
    }

    private void loadProfileDataOnLogin(LoginResponse loginResponse) {
        // A null login response skips both the QR download and the membership fetch.
        if(loginResponse == null) {
            return;
        }

        Profile profile = loginResponse.getProfile();

        // we load the door qr here because we need the token to download it
        loadDoorQr(profile, true);

        // load the data for the current sub levels
        String fields;
        String expands;
        boolean hasFavorites = false;
        // When both flags report false, only membership and group fields are requested. Otherwise
        // favorite POI ids are added to fields and expands, and hasFavorites lets them be copied
        // below.
        if(!BaseLorleTecApp.isFlagOff4() && !BaseLorleTecApp.isFlagOff3()) {
            fields = "member_groups.title,member_groups.is_active," +
                    "member_groups.facilities.title,member_groups.facilities.is_active,member_groups.facilities.facility_type," +
                    "membership.start_date,membership.expiration_date,membership.nextpayment_date,membership.membership_case," +
                    "membership.membership_plan.title,membership.membership_plan.desc,membership.membership_plan.desc_crop,"
                    + "membership.membership_plan.cases.validity_type,membership.membership_plan.cases.validity_period,membership.membership_plan.cases.cost";
            expands = "member_groups,member_groups.facilities,membership,membership.membership_plan";
        } else {
            fields = "member_groups.title,member_groups.is_active," +
                    "member_groups.facilities.title,member_groups.facilities.is_active,member_groups.facilities.facility_type," +
                    "membership.start_date,membership.expiration_date,membership.nextpayment_date,membership.membership_case," +
                    "membership.membership_plan.title,membership.membership_plan.desc,membership.membership_plan.desc_crop,"
                    + "membership.membership_plan.cases.validity_type,membership.membership_plan.cases.validity_period,membership.membership_plan.cases.cost"
                    + ",favorites.pois.id";
            expands = "member_groups,member_groups.facilities,membership,membership.membership_plan"
                            + ",favorites.pois";
            hasFavorites = true;
        }

        // get the business information
        Profile temp = profileApi.getProfileAuth(loginResponse.getProfileId(), loginResponse.token,
                fields, expands, null, true).response;

        // The login token is passed explicitly. A null result leaves the login profile's
        // references as they were. Otherwise membership, plan and member groups overwrite whatever
        // the login profile held.
        if(temp != null) {
            References references = profile.getReferences();
            if(references == null) {
                references = new References();
                profile.setReferences(references);
            }

            References partial = temp.references;

            references.membership = partial.membership;
            references.membership_membership_plan = partial.membership_membership_plan;
            references.member_groups = partial.member_groups;

            if(hasFavorites) {
                references.favoritesPois = temp.getFavoritePois();
            }
        }
    }

    private void loadProjectData(String projectId, ProjectSettingsLoadResult result, String poiId) {

        BaseApiResponse<ProjectDataModel> r = projectApi.getProjectData(projectId,
                PoiService.getProjectFields(), language.getLanguage());
        // result is shared with PoiService, which adds the project settings; hCWGProject records
        // which project was used.
        result.project = r.data;
        result.hCWGProject = projectId;

        poiService.loadProjectSettings(poiId, projectId, projectApi, authDataStore, settings, sportrickApi, prefs, result);

        // hasHC is set for the login's studio after the project settings are loaded.
        settings.getUserProfile2().hasHC = healthService.coursesExist(poiId);
    }

    private void loadTrialTraining(String token) {
        if(BuildConfig.ALWAYS_TRUE) {
            // Java's && binds tighter than ||. The check runs when a studio is set and either the
            // user is not approved, or membership management is on and the membership is inactive.
            if(!Empty.isEmpty(settings.getUserProfile().poiId) &&
                    (!settings.getUserProfile2().isApproved || settings.getProjectData().enableMembershipManagement &&
                            !settings.getUserProfile2().isMembershipActive())) {
                BaseApiResponse<Integer> response = profileApi.trialTrainingCompleted(settings.getUserProfile().poiId, token);
                // The server count becomes a flag: 0 gives false, 1 or more gives true. It is
                // written only when the condition above holds, so otherwise the previous value
                // remains.
                settings.getUserProfile2().trialTrainingCompleted = response.data > 0;
            }
        }
    }

    /**
     * Search the (by country) relevant project id. Priorities are as follows:
     * 1. local DB
     * 2. request
     * 3. default project
     * @param profile the profile to use for the country
     * @param tryQuery whether you want to query for the project
     * @return the project id
     */
    private String getCountryProject(Profile profile, boolean tryQuery) {
        // The selfie flavor always uses one fixed project. Otherwise the country's DB entry is
        // used. Only when it is missing and tryQuery is set are countries fetched for a fixed
        // tenant, taking the first result's project. Example: no DB entry with tryQuery false
        // gives the default. The result is never null.
        if(BaseLorleTecApp.isSelfieFlavor()) {
            return "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        }

        // take the project to use from the country
        String projectId = null;
        if(profile != null && !Empty.isEmpty(profile.country)) {
            String existingId = DB.queryCountryProject(profile.country);
            if(Empty.isEmpty(existingId)) {
                // requires API call
                if(tryQuery) {
                    BaseApiResponse<ArrayList<Country>> response = profileApi.getCountries(profile.country, "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d");
                    if (!Empty.isEmptyCollection(response.response) &&
                            !Empty.isEmpty(response.response.get(0).country_project)) {
                        projectId = response.response.get(0).country_project;
                    }
                }
            }
            else {
                if (!Empty.isEmpty(existingId)) {
                    projectId = existingId;
                }
            }
        }

        if(projectId == null) {
            if (BuildConfig.ALWAYS_TRUE) {
                projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
            } else {
                projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
            }
        }

        return projectId;
    }

    /**
     * Processes the login response and stores it
     * @param response the response to process
     * @param data the user data
     * @param includeUser whether you want to load and store the full user data
     */
    private void storeData(LoginResponse response, UserLoginData data, boolean includeUser) {
        // A null response stores nothing, so the credentials are not saved either.
        if(response == null) {
            return;
        }
        Profile profile = response.getProfile();

        // With tryQuery true, a country unknown to the DB may trigger a network lookup here.
        String countryProject = getCountryProject(profile, true);

        // The interceptor and the push client get the new token before the project, trial and
        // bodycheck requests below are made.
        authInterceptor.setTokenAndProject(response.token, countryProject);
        authDataStore.store(data);
        pusherClient.setAuthToken(response.token);

        // stop processing here for e.g. super admin
        if(!includeUser) {
            // The short path passes null for the editor, the project data and the import settings
            // to setAuthData.
            prefs.setAuthData(response, profile, response.token, countryProject, (SharedPreferences.Editor) null, language, null);
            return;
        }

        final User user = response.getUser();

        // patch the user's studio from the configuration
        patchProfileOnLogin(profile, response.getToken());
        // The profile that goes into settings may have been patched, so studio changes from
        // patchProfileOnLogin are stored.
        settings.setProfile(user, response.getProfileId(), profile);

        ProjectSettingsLoadResult project = new ProjectSettingsLoadResult();
        // The selfie flavor skips project, trial and bodycheck loading and passes a null project
        // to setAuthData.
        if (!BaseLorleTecApp.isSelfieFlavor()) {
            // load project configurations
            loadProjectData(getAppProject(prefs, countryProject), project, profile.poi);

            // load if trial has been completed
            loadTrialTraining(response.getToken());

            // load the latest bodycheck and measurement
            loadBodycheck(profile.getId(), true, true, null);
        }

        // load Runtastic settings
        RuntasticSettings imp = loadImportSettings();

        // Both user profiles are saved after all loaders have written into them and before
        // setAuthData persists the auth data.
        settings.getUserProfile2().save();
        settings.getUserProfile().save();

        prefs.setAuthData(response, profile, response.token, countryProject, project.project, language, imp);
    }

    private void patchProfileOnLogin(Profile profile, String token) {
        // A null profile or a cleared BuildConfig.ALWAYS_TRUE returns without any request.
        if(profile == null){
            return;
        }
        if(!BuildConfig.ALWAYS_TRUE) {
            return;
        }

        ArrayList<PatchModel> patches = new ArrayList<>();
        String poiForUpdate = null;
        boolean forceUpdate = false;

        // add the user studio patch based on the chosen location in the configuration
        Set<String> locations = configuration.selectedLocations;
        // A patch is built only when exactly one location is selected and it differs from the
        // profile's poi. Example: {"p1"} with poi "p2" is patched; no location or two locations
        // leave the profile untouched.
        if(!Empty.isEmptyCollection(locations) && locations.size() == 1) {
            poiForUpdate = locations.iterator().next();

            if(!Empty.isEmpty(poiForUpdate) && !Compare.equalsOrBothEmpty(profile.poi, poiForUpdate)) {
                ApiUtils.addStudioPatchesById(patches, poiForUpdate, true);
                forceUpdate = true;
            }
        }

        if(!Empty.isEmptyCollection(patches)) {
            // The login token is passed explicitly, in addition to whatever the interceptor holds.
            BaseApiResponse<Profile> res = profileApi.update(profile.getId(), ApiUtils.defaultGsonToBody(patches, false), token);
            // On success the studio, poi and data-sharing flag from the server copy are written
            // back into the caller's profile object; a null reply leaves it unchanged.
            if(res != null && res.data != null) {
                Profile p2 = res.data;
                // update the respective data
                if(forceUpdate) {
                    profile.getSafeSettings().studio = p2.getSafeSettings().studio;
                    profile.poi = p2.poi;
                    profile.share_data_to_gym = p2.share_data_to_gym;
                }
            }
        }
    }
}
