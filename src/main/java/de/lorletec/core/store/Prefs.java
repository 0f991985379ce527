/*
 * Wraps one private SharedPreferences file, "new_prefs", as the app's key-value store for login
 * state, tokens, feature flags, timestamps and cached JSON. Most setters open an editor and apply
 * a single change. setAuthData instead batches a login's values into one editor, and logout wipes
 * the file except for a few carried-over keys. Methods that read or write JSON (biometric data, ad
 * list) use the Gson passed to the two-argument constructor. The private logout path calls clear
 * on the Settings given through setSettings, so both must be supplied before those calls.
 * Freshness checks compare stored epoch-millisecond stamps against an interval.
 */
package de.lorletec.core.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.FlavorManager;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.common.biometry.CipherData;
import de.lorletec.core.FacebookWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Preferences for the app
 *
 */
public class Prefs {
    private SharedPreferences prefs;
    private Gson gson;
    /**
     * 10 * 60 * 1000 = 600000 ms, the default window used by isLastLoadedTimePassed(String).
     */
    public static final long GENERAL_DATA_REFRESH_INTERVAL_MS = 10 * 60 * 1000;
    /**
     * 24 * 60 * 60 * 1000 = 86400000 ms, one day, for callers that pass it as the period to
     * isLastLoadedTimePassed.
     */
    public static final long TAGS_DATA_REFRESH_INTERVAL_MS = 24 * 60 * 60 * 1000;

    /**
     * The string values, not the constant names, are what gets persisted, so changing a value
     * orphans data already stored under the old string.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_COUNTERS = "USER_COUNTERS";
    public static final String VERSION = "VERSION";

    /**
     * isAuthenticated and isLoggedin test whether these two keys are present, not what they hold.
     */
    public static final String AUTHENTICATED = "AUTHENTICATED";
    public static final String LOGGEDIN = "LOGGEDIN";

    public static final String LOGGED_WITH_FACEBOOK = "LOGGED_WITH_FACEBOOK";
    public static final String AUTH_TOKEN = "AUTH_TOKEN";
    public static final String AUTH_REFRESH_TOKEN = "AUTH_REFRESH_TOKEN";
    public static final String COUNTRY_PROJECT = "COUNTRY_PROJECT";
    public static final String POI = "POI";
    public static final String APP_LOGO_WATERMARK = "APP_LOGO_WATERMARK";
    public static final String APP_LOGO_WATERMARK_TIME = "APP_LOGO_WATERMARK_TIME";
    public static final String IS_COUNTRY_ALLOWED = "IS_COUNTRY_ALLOWED";
    public static final String FACEBOOK_CONNECT_ENABLED = "FACEBOOK_CONNECT_ENABLED";
    public static final String COOKIES_ENABLED = "COOKIES_ENABLED";
    public static final String COOKIES_ENABLED_SEND = "COOKIES_ENABLED_SEND";
    public static final String BLUETOOTH_ENABLED = "BLUETOOTH_ENABLED";
    /**
     * Holds a long flag where 1 means registered, though its stored string names a time; see
     * isGCMDeviceRegistered.
     */
    public static final String TOPICS_SUBSCRIBED = "TOPICS_SUBSCRIPTION_TIME";
    public static final String IS_FIRST_RUN_AFTER_UPDATE = "IS_FIRST_RUN_AFTER_UPDATE";
    /**
     * One-shot flag: logoutFull writes it after the clear, and isManualLogoff reads and removes
     * it.
     */
    public static final String MANUAL_LOGOFF = "MANUAL_LOGOFF";
    public static final String G_FIT = "G_FIT";

    public static final String SHARE_GPLAY = "SHARE_GPLAY";
    public static final String SHARE_ITUNES = "SHARE_ITUNES";

    @Deprecated
    public static final String FLEX_COLOR_BUTTON_TEXT = "FLEX_COLOR_BUTTON_TEXT";
    @Deprecated
    public static final String FLEX_COLOR_PRIMARY = "FLEX_COLOR_PRIMARY";
    @Deprecated
    public static final String FLEX_COLOR_SECONDARY = "FLEX_COLOR_SECONDARY";
    /**
     * Stored under the string FLEX_POI_COUNT, which differs from the constant's name.
     */
    public static final String FLEX_SINGLE_GYM = "FLEX_POI_COUNT";

    @Deprecated
    public static final String FLEX_GYMS_LIST = "FLEX_MAIN_GYM";

    @Deprecated
    public static final String FLEX_CUSTOM_PRIVACY = "FLEX_PRIVACY";
    @Deprecated
    public static final String FLEX_CUSTOM_LEGAL = "FLEX_LEGAL";
    @Deprecated
    public static final String FLEX_CUSTOM_CONTACT = "FLEX_CONTACT";
    @Deprecated
    public static final String FLEX_CUSTOM_SHARE_TXT = "SHARE_TXT";
    @Deprecated
    public static final String FLEX_BOTTOM_LOGO_URL = "FLEX_BOTTOM_LOGO_URL";
    @Deprecated
    public static final String FLEX_LOGO_URL = "FLEX_LOGO_URL";
    @Deprecated
    public static final String FLEX_CUSTOM_HIDE_SHOP = "FLEX_HIDE_SHOP";
    @Deprecated
    public static final String FLEX_CUSTOM_BUTTON_TITLE = "FLEX_C_B_T";
    @Deprecated
    public static final String FLEX_CUSTOM_BUTTON_URL = "FLEX_C_B_U";

    /**
     * Gson JSON of CipherData. It is carried across logout, and its presence alone makes
     * isBiometryEnabled true.
     */
    public static final String BIOMETRY_ENC = "BIOMETRY_ENC";

    public static final String LAST_ON_OPEN_INTERVAL_TIME = "LAST_ON_OPEN_INTERVAL_TIME";
    public static final String LAST_GET_BARMER_DATA_TIME = "LAST_GET_BARMER_DATA_TIME";
    public static final String LAST_AUTH_TIME = "LAST_AUTH_TIME";
    public static final String LAST_GET_SERVICES_TIME = "LAST_GET_SERVICES_TIME";

    public static final String PENDING_RESTART_APP = "PENDING_RESTART_APP";

    // keys for marking last loaded time for specific data
    public static final String LAST_GET_AD_DATA_TIME = "LAST_GET_AD_DATA_TIME";
    public static final String LAST_GET_PRJ_DATA_TIME = "LAST_GET_PRJ_DATA_TIME";
    public static final String LAST_GET_PROFILE_DATA_TIME = "LAST_GET_PROFILE_DATA_TIME";

    public static final String CATEGORIES_POI = "CATEGORIES_POI";
    public static final String CATEGORIES_COURSES = "CATEGORIES_COURSES";
    public static final String CATEGORIES_EVENTS = "CATEGORIES_EVENTS";
    public static final String CATEGORIES_PLAYLIST = "CATEGORIES_PLAYLIST";
    public static final String CATEGORIES_NEWS = "CATEGORIES_NEWS";

    public static final String INTRO_SHOWN = "INTRO_SHOWN";
    public static final String GCM_TOKEN_REGISTERED = "GCM_TOKEN_REGISTERED";
    public static final String COUNTRY_LANG_LOADED = "COUNTRY_LANG_LOADED";
    public static final String LS_LANGUAGE = "LS_LANGUAGE";
    public static final String LS_COUNTRY = "LS_COUNTRY";
    public static final String CHATTING_PROFILES = "CHATTING_PROFILES";
    public static final String CUSTOM_TAGS = "CUSTOM_TAGS";
    public static final String USER_QR = "USER_QR";

    public static final String SHORTCUT_ADDED = "SHORTCUT_ADDED";

    public static final String IMPORT_WORK_ID = "IMPORT_WORK_ID";

    public static final String MIGRATE_LOAD_COUNTRIES = "LOAD_COUNTRIES";
    public static final String INPUT_MASK_SHOWN = "INPUT_MASK_SHOWN";
    public static final String SPORTRICK_ENABLED = "SPORTRICK_ENABLED";

    public static final String AWS_ENDPOINT_ARM = "AWS_ENDPOINT_ARM";
    public static final String CONVERSATIONS = "CONVERSATIONS";
    public static final String AD_LIST = "AD_LIST";
    public static final String EVENTS_CITIES = "EVENTS_CITIES";
    public static final String ENABLE_BARMER = "ENABLE_BARMER";

    public static final String SELFIE_WATERMARK = "SELFIE_WATERMARK";
    public static final String SELFIE_PHOTO_COUNTDOWN = "SELFIE_PHOTO_COUNTDOWN";
    public static final String SELFIE_PHOTO_TARGET = "SELFIE_PHOTO_TARGET";
    public static final String SELFIE_EVENT_ID = "SELFIE_EVENT_ID";
    public static final String SELFIE_LOGO = "SELFIE_LOGO";
    public static final String SELFIE_EVENT_TITLE = "SELFIE_EVENT_TITLE";
    public static final String SELFIE_POI = "SELFIE_POI";
    public static final String SELFIE_PROJECT_ID = "SELFIE_PROJECT_ID";

    public static final String AI_ENABLE_WG = "AI_ENABLE_WG";
    public static final String AI_STUDIO_ID = "AI_STUDIO_ID";
    public static final String AI_STUDIO_SOURCE_ID = "AI_STUDIO_SOURCE_ID";
    public static final String AI_STUDIO_TITLE = "AI_STUDIO_TITLE";
    public static final String AI_STUDIO_THUMB = "AI_STUDIO_THUMB";
    public static final String AI_STUDIO_HEADER = "AI_STUDIO_HEADER";

    /**
     * Supplied through setSettings; logout() calls clear on it.
     */
    private Settings settings;

    /**
     * Default for loadAdList, so an absent key parses to an empty list instead of null.
     */
    public static final String EMPTY_JSON_ARRAY = "[]";

    public Prefs(Context context, Gson gson) {
        this(context);
        this.gson = gson;
    }

    public Prefs(Context context) {
        // MODE_PRIVATE keeps the file private to this app, and every Prefs instance opened with
        // the same name shares the same underlying preferences.
        this.prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns null both when nothing is stored and when the stored text does not parse as
     * CipherData JSON; a parse failure is only printed.
     */
    public CipherData getBiometricData() {
        String str = prefs.getString(BIOMETRY_ENC, null);
        // if empty, nothing to do
        if (str == null) {
            return null;
        }
        try {
            return gson.fromJson(str, CipherData.class);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The boxed Boolean lets callers tell an unset key apart from a stored false.
     */
    public Boolean getBoolean(String key) {
        // null when the key is not stored
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * True only when the app reports the feature available and ENABLE_BARMER was stored true;
     * otherwise the stored flag is ignored.
     */
    public boolean isBarmerEnabled() {
        if (!BaseLorleTecApp.isBarmerAvailable()) {
            return false;
        }

        return prefs.getBoolean(ENABLE_BARMER, false);
    }

    /**
     * Whether videos play through ExoPlayer with its own volume and controls; on unless switched
     * off.
     */
    public boolean isExoEnabled() {
        return prefs.getBoolean("EXO_ENABLED", true);
    }

    /**
     * Reads and marks in one call: the first call returns false and stores true, and every later
     * call returns true. So the result says whether the mask was shown before this call.
     */
    public boolean isInputMaskVisited() {
        boolean shown = prefs.getBoolean(INPUT_MASK_SHOWN, false);
        if (!shown) {
            putBoolean(INPUT_MASK_SHOWN, true);
        }
        return shown;
    }

    /**
     * For example, a stamp 5 minutes old gives 300000 > 600000, which is false.
     */
    public boolean isLastLoadedTimePassed(String key) {
        return isLastLoadedTimePassed(key, GENERAL_DATA_REFRESH_INTERVAL_MS);
    }

    /**
     * Consumes the flag: after a true result, a second call returns false because the key has been
     * removed.
     */
    public boolean isManualLogoff() {
        boolean manual = prefs.getBoolean(MANUAL_LOGOFF, false);
        prefs.edit().remove(MANUAL_LOGOFF).apply();
        return manual;
    }

    /**
     * Parses the stored JSON into a list of BannerModel through a TypeToken, so the element type
     * survives generic erasure.
     */
    public List<BannerModel> loadAdList() {
        String adList = getString(AD_LIST, EMPTY_JSON_ARRAY);
        return gson.fromJson(adList, new TypeToken<List<BannerModel>>() {
        }.getType());
    }

    /**
     * Server logout runs first, then the local clear; a null service skips only the remote call.
     */
    public void logout(AuthService authService) {
        // logout from web service
        if (authService != null) {
            authService.logout();
        }
        logout();
    }

    /**
     * Order matters here. The local clear runs first and MANUAL_LOGOFF is written afterwards, so
     * the flag survives the clear for isManualLogoff to read later. The clearCache argument only
     * controls that flag. The throwaway WebView is always built to clear the WebView cache, and
     * WebView construction needs the UI thread.
     */
    public void logoutFull(final Activity activity, AuthService authService, boolean clearCache) {
        if (authService != null) {
            logout(authService);
        } else {
            logout();
        }
        final WebView view = new WebView(activity);
        view.clearCache(true);
        activity.finish();// finish current activity

        if (clearCache) {
            prefs.edit().putBoolean(MANUAL_LOGOFF, true).apply();
        }
        BaseRegisterActivity.startRegisterActivity(activity, false);
    }

    /**
     * All removals go through one editor and a single apply, so they are written together.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String k : keys) {
            editor.remove(k);
        }
        editor.apply();
    }

    public void saveBiometricData(CipherData data) {
        // null clears the stored data
        if (data == null) {
            prefs.edit().remove(BIOMETRY_ENC).apply();
            return;
        }

        // Non-null data is serialized with Gson and replaces any previous value.
        String save = gson.toJson(data);
        prefs.edit().putString(BIOMETRY_ENC, save).apply();
    }

    /**
     * The username comes from lr.getUser(), else from the profile, else an empty string. Passing
     * in an editor lets the other overload add its flags so everything lands in one apply; with
     * null, a fresh editor is opened. lr and language must be non-null. runtasticSettings fields
     * are stored under EditProfileListTypes enum names, and its dirty field goes to the enable
     * key.
     */
    public void setAuthData(LoginResponse lr, Profile profile, String token, String countryProject, SharedPreferences.Editor editor, Language language, RuntasticSettings runtasticSettings) {
        String user = lr.getUser() != null ? lr.getUser().getUsername() : profile != null ? profile.getUsername() : "";

        if (editor == null) {
            editor = prefs.edit();
        }

        editor.putString("PROFILE_ID", lr.getProfileId())
                .putString(USER_ID, lr.getUserId())
                .putString(USER_NAME, user)
                .putString(AUTH_TOKEN, token)
                .putString(AUTH_REFRESH_TOKEN, lr.getRefreshToken());

        // A null countryProject leaves any stored value in place instead of clearing it.
        if (countryProject != null) {
            editor.putString(COUNTRY_PROJECT, countryProject);
        }

        if (runtasticSettings != null) {
            editor.putBoolean(EditProfileListTypes.settings_runtastics_duration.name(), runtasticSettings.duration)
                    .putBoolean(EditProfileListTypes.settings_runtastics_distance.name(), runtasticSettings.distance)
                    .putBoolean(EditProfileListTypes.settings_runtastics_pace.name(), runtasticSettings.pace)
                    .putBoolean(EditProfileListTypes.settings_runtastics_calories.name(), runtasticSettings.calories)
                    .putBoolean(EditProfileListTypes.app_settings_runtastics_enable.name(), runtasticSettings.dirty);
        }

        if (BaseLorleTecApp.isFitnessFlavor() && profile != null) {
            editor.putString(LS_LANGUAGE, profile.language);
            editor.putString(LS_COUNTRY, profile.country);
        }

        if (BaseLorleTecApp.isSelfieFlavor()) {
            // Same literal as getProjectId's default, so selfie builds read one id whether or not
            // this line ran.
            editor.putString(SELFIE_PROJECT_ID, "prj::150e3fb0-b752-46f1-bd76-86908a429027");
        }

        // apply updates the in-memory values at once, so anything reading this Prefs during the
        // language load already sees the new keys, even before the disk write finishes.
        editor.apply();
        // set language & country
        if (profile == null) {
            // Without a profile, load receives null for both language and country.
            language.load(this, null, null);
        } else {
            language.load(this, profile.language, profile.country);
        }
    }

    /**
     * Stamps LAST_AUTH_TIME with the current time and sets both login markers in one apply.
     */
    public void setIsAuthenticated(boolean facebook) {
        prefs.edit().putLong(LAST_AUTH_TIME, DateTime.now().getMillis())
                .putBoolean(LOGGED_WITH_FACEBOOK, facebook)
                .putBoolean(AUTHENTICATED, true)
                .putBoolean(LOGGEDIN, true)
                .apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * A missing stamp reads as 0, so now minus 0 exceeds any realistic period and the result is
     * true. Example: with period 600000 and a stamp 700000 ms old, 700000 > 600000 gives true; a
     * stamp exactly 600000 ms old gives false.
     */
    public boolean isLastLoadedTimePassed(String key, long period) {
        long now = DateTime.now().getMillis();
        // by default, we report that data can be loaded
        long last = prefs.getLong(key, 0);
        return (now - last) > period;
    }

    /**
     * Snapshots the keys that must survive, wipes the whole file, and writes them back through the
     * same editor that cleared it. Absent booleans come back as false and absent times as 0, so
     * these keys always exist afterwards. A null bio passed to putString removes the key under
     * SharedPreferences rules, so isBiometryEnabled stays false. A missing VERSION is rewritten
     * with a fixed default, so migratedVersion no longer returns -1 after a logout.
     */
    private void logout() {
        // save cookies enabled
        boolean cenabled = prefs.getBoolean(COOKIES_ENABLED, false);
        boolean csend = prefs.getBoolean(COOKIES_ENABLED_SEND, false);

		boolean ishow = prefs.getBoolean(INTRO_SHOWN, false);

        // save enable barmer setting
        boolean barmerEnabled = prefs.getBoolean(ENABLE_BARMER, false);

        // save last barmer data refresh time time
        long barmerDataTime = prefs.getLong(LAST_GET_BARMER_DATA_TIME, 0);

        // save biometry data
        String bio = prefs.getString(BIOMETRY_ENC, null);

        // save current version
        long version = prefs.getLong(VERSION, 302223200L);

        // clear all
        prefs.edit().clear()
                .putBoolean(COOKIES_ENABLED, cenabled)
                .putBoolean(COOKIES_ENABLED_SEND, csend)
                .putBoolean(INTRO_SHOWN, ishow)
                .putBoolean(ENABLE_BARMER, barmerEnabled)
                .putString(BIOMETRY_ENC, bio)
                .putLong(VERSION, version)
                .putLong(LAST_GET_BARMER_DATA_TIME, barmerDataTime)
                .apply();

        // throw away settings
        settings.clear();

        // These calls reset state outside these preferences, and the cleared file has already been
        // applied when they run.
        DB.clearVacationData();

        // reset facebook
        FacebookWrapper.logout();

        // stop bluetooth manager
        FlavorManager.stopBleManager();

    }

    /**
     * On non-flex builds, adds the language and country permission flags to the editor and then
     * delegates, so all values are applied together. A null prj stores both flags as false.
     */
    public void setAuthData(LoginResponse lr, Profile profile, String token, String countryProject, ProjectDataModel prj, Language language, RuntasticSettings runtasticSettings) {
        SharedPreferences.Editor editor = prefs.edit();

        if (!BuildConfig.IS_FLAVOR_FLEX) {
            editor.putBoolean("IS_LANGUAGE_ALLOWED", prj != null && prj.isLanguageSettingsEnabled())
                .putBoolean(IS_COUNTRY_ALLOWED, prj != null && prj.isCountrySettingsEnabled());
        }

        setAuthData(lr, profile, token, countryProject, editor, language, runtasticSettings);
    }

    public void clearBiometricData() {
        prefs.edit().remove(BIOMETRY_ENC).apply();
    }

    /**
     * After removal, isCookiesEnabledShown is false again and isCookiesEnabled falls back to
     * false.
     */
    public void clearCookiesEnabledShown() {
        prefs.edit().remove(COOKIES_ENABLED).apply();
    }

    public void clearGCMDeviceRegistered() {
        prefs.edit().remove(TOPICS_SUBSCRIBED).apply();
    }

    /**
     * The next isIntroShown returns false until setIntroShown runs again.
     */
    public void clearIntroShown() {
        prefs.edit().remove(INTRO_SHOWN).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Returns a raw editor; its changes take effect only after the caller calls apply or commit.
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /**
     * Unlike getString(key), an absent key gives "" instead of null.
     */
    public String get(String key) {
        return prefs.getString(key, "");
    }

    public String getApiDeviceId() {
        return prefs.getString("API_DEVICE_ID", null);
    }

    /**
     * Empty string, not null, when absent; setAuthData and setAuthRefreshToken write it.
     */
    public String getAuthRefreshToken() {
        return prefs.getString(AUTH_REFRESH_TOKEN, "");
    }

    public String getAuthToken() {
        return prefs.getString(AUTH_TOKEN, "");
    }

    public boolean getBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getCountryProject() {
        return prefs.getString(COUNTRY_PROJECT, "");
    }

    public String getImportWorkId() {
        return prefs.getString(IMPORT_WORK_ID, null);
    }

    public long getLastAuthTime() {
        return prefs.getLong(LAST_AUTH_TIME, 0);
    }

    /**
     * Reads the set stored under the string FLEX_MAIN_GYM; null when absent.
     */
    @Deprecated
    public Set<String> getPois() {
        return getStringSet(FLEX_GYMS_LIST);
    }

    /**
     * Exposes the backing store, and writes made through it bypass these helpers.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getProfileId() {
        return prefs.getString("PROFILE_ID", "");
    }

    /**
     * Falls back to the same fixed id that setAuthData writes for selfie builds.
     */
    public String getProjectId() {
        return prefs.getString(SELFIE_PROJECT_ID, "prj::150e3fb0-b752-46f1-bd76-86908a429027");
    }

    /**
     * Null when absent. Under SharedPreferences rules the returned set must not be modified; store
     * a new set through putStringSet instead.
     */
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    public String getUserId() {
        return prefs.getString(USER_ID, "");
    }

    public String getUserName() {
        return prefs.getString(USER_NAME, "");
    }

    /**
     * True whenever the key exists, even if it holds false; only logout's clear removes it.
     */
    public boolean isAuthenticated() {
        return prefs.contains(AUTHENTICATED);
    }
    public boolean isBeaconsScanEnabled() {
        return prefs.getBoolean(BLUETOOTH_ENABLED, false);
    }
    /**
     * Checks presence only, not whether the JSON parses, so getBiometricData may still return
     * null.
     */
    public boolean isBiometryEnabled() {
        return prefs.contains(BIOMETRY_ENC);
    }

    public boolean isCookiesEnabled() {
        return prefs.getBoolean(COOKIES_ENABLED, false);
    }

    public boolean isCookiesEnabledSend() {
        return prefs.getBoolean(COOKIES_ENABLED_SEND, false);
    }
    /**
     * Answers whether a cookie choice was ever saved, regardless of its value.
     */
    public boolean isCookiesEnabledShown() {
        return prefs.contains(COOKIES_ENABLED);
    }

    public boolean isCountryAllowed() {
        return prefs.getBoolean(IS_COUNTRY_ALLOWED, false);
    }

    /**
     * Defaults to true when never set.
     */
    public boolean isFacebookConnectEnabled() {
        return prefs.getBoolean(FACEBOOK_CONNECT_ENABLED, true);
    }

    public boolean isFirstRunAfterUpdate() {
        return prefs.getBoolean(IS_FIRST_RUN_AFTER_UPDATE, false);
    }

    /**
     * Only the exact value 1 counts; an absent key reads as 0 and gives false.
     */
    public boolean isGCMDeviceRegistered() {
        return prefs.getLong(TOPICS_SUBSCRIBED, 0) == 1;
    }

    public boolean isIntroShown() {
        return prefs.getBoolean(INTRO_SHOWN, false);
    }
    public boolean isLanguageAllowed() {
        return prefs.getBoolean("IS_LANGUAGE_ALLOWED", false);
    }

    /**
     * 900000 ms, which is 15 minutes.
     */
    public boolean isLastGetServicesTimePassed() {
        return isLastLoadedTimePassed(LAST_GET_SERVICES_TIME, 900000L);
    }

    public boolean isLoggedWithFacebook() {
        return prefs.getBoolean(LOGGED_WITH_FACEBOOK, false);
    }
    public boolean isLoggedin() {
        return prefs.contains(LOGGEDIN);
    }
    /**
     * Returns -1 only when VERSION was never written, because logout always writes it.
     */
    public long migratedVersion() {
        // returns version with which we migrated to new Prefs
        return prefs.getLong(VERSION, -1);
    }

    /**
     * Each put helper applies on its own, so a series of calls means a series of writes; use
     * edit() to batch them.
     */
    public void putBoolean(final String key, final boolean b) {
        prefs.edit().putBoolean(key, b).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(final String key, final long l) {
        prefs.edit().putLong(key, l).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putStringSet( String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public void removeImportWorkId( ) {
        prefs.edit().remove(IMPORT_WORK_ID).apply();
    }

    /**
     * Read back by loadAdList; Gson writes a null list as the JSON null, which parses back to
     * null.
     */
    public void saveAdList( List<BannerModel> list) {
        putString(AD_LIST, gson.toJson(list));
    }

    public void saveImportWorkId( String workId) {
        prefs.edit().putString(IMPORT_WORK_ID, workId).apply();
    }

    public void setApiDeviceId(String s) {
        prefs.edit().putString("API_DEVICE_ID", s).apply();
    }

    public void setAuthRefreshToken(String token) {
        putString(AUTH_REFRESH_TOKEN, token);
    }

    public void setBeaconsEnabled(boolean on) {
        prefs.edit().putBoolean(BLUETOOTH_ENABLED, on).apply();
    }

    public void setCookiesEnabled(boolean on) {
        prefs.edit().putBoolean(COOKIES_ENABLED, on).apply();
    }

    public void setCookiesEnabledSend(boolean on) {
        prefs.edit().putBoolean(COOKIES_ENABLED_SEND, on).apply();
    }

    /**
     * Uses apply like the other setters: the in-memory value changes at once and the disk write
     * happens asynchronously.
     */
    public void setCountryProjectAsync(String countryProject) {
        prefs.edit()
                .putString(Prefs.COUNTRY_PROJECT, countryProject)
                .apply();
    }

    public void setGCMDeviceRegistered() {
        prefs.edit().putLong(TOPICS_SUBSCRIBED, 1L).apply();
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setIntroShown() {
        prefs.edit().putBoolean(INTRO_SHOWN, true).apply();
    }

    public void setIsFirstRunAfterUpdate() {
        prefs.edit().putBoolean(IS_FIRST_RUN_AFTER_UPDATE, false).apply();
    }

    public void setIsLoggedin() {
        prefs.edit().putBoolean(LOGGEDIN, true).apply();
    }

    public void setLastAuthTimeNow() {
        setLastLoadedTime(LAST_AUTH_TIME);
    }

    public void setLastGetServicesTime() {
        setLastLoadedTime(LAST_GET_SERVICES_TIME);
    }

    /**
     * Writes the current time in epoch milliseconds, the form that isLastLoadedTimePassed compares
     * against.
     */
    public void setLastLoadedTime(String what) {
        prefs.edit().putLong(what, DateTime.now().getMillis()).apply();
    }

    public void setLoggedWithFacebook(boolean loggedWithFacebook) {
        putBoolean(LOGGED_WITH_FACEBOOK, loggedWithFacebook);
    }

    /**
     * Must run before any logout, because logout calls clear on this object.
     */
    public void setSettings(Settings set) {
        settings = set;
    }

    public void setUserId(String s) {
        putString(Prefs.USER_ID, s);
    }

    public void setUserName(String s) {
        putString(Prefs.USER_NAME, s);
    }
}
