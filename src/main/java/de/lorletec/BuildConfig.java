package de.lorletec;

public final class BuildConfig {
    public static final Boolean DEBUG = Boolean.FALSE;
    public static final Boolean ALWAYS_TRUE = Boolean.TRUE;
    public static final Boolean DEBUG_ALIAS = BuildConfig.DEBUG;
    public static final Boolean TRUE_ALIAS = BuildConfig.ALWAYS_TRUE;
    public static final Boolean DEBUG_ALIAS_2 = BuildConfig.DEBUG_ALIAS;
    public static final Boolean DEBUG_ALIAS_3 = BuildConfig.DEBUG_ALIAS_2;
    public static final Boolean DEBUG_ALIAS_4 = BuildConfig.DEBUG_ALIAS_3;
    public static final Boolean TRUE_ALIAS_2 = BuildConfig.TRUE_ALIAS;
    public static final Boolean DEBUG_ALIAS_5 = BuildConfig.DEBUG_ALIAS_4;
    public static final Boolean DEBUG_ALIAS_6 = BuildConfig.DEBUG_ALIAS_5;
    public static final Boolean DEBUG_ALIAS_7 = BuildConfig.DEBUG_ALIAS_6;
    public static final Boolean DEBUG_ALIAS_8 = BuildConfig.DEBUG_ALIAS_7;
    public static final Boolean TRUE_ALIAS_3 = BuildConfig.TRUE_ALIAS_2;
    public static final Boolean TRUE_ALIAS_4 = BuildConfig.TRUE_ALIAS_3;
    public static final Boolean TRUE_ALIAS_5 = BuildConfig.TRUE_ALIAS_4;
    public static final Boolean BLE_DISABLED = BuildConfig.DEBUG_ALIAS_8;
    public static final Boolean BLE_DISABLED_ALIAS = BuildConfig.BLE_DISABLED;
    public static final Boolean BLE_DISABLED_ALIAS_2 = BuildConfig.BLE_DISABLED_ALIAS;
    public static final Boolean TRUE_ALIAS_6 = BuildConfig.TRUE_ALIAS_5;
    public static final Boolean BLE_DISABLED_ALIAS_3 = BuildConfig.BLE_DISABLED_ALIAS_2;
    public static final Boolean BLE_DISABLED_ALIAS_4 = BuildConfig.BLE_DISABLED_ALIAS_3;
    public static final Boolean TRUE_ALIAS_7 = BuildConfig.TRUE_ALIAS_6;
    public static final Boolean BLE_DISABLED_ALIAS_5 = BuildConfig.BLE_DISABLED_ALIAS_4;
    public static final Boolean BLE_DISABLED_ALIAS_6 = BuildConfig.BLE_DISABLED_ALIAS_5;
    public static final Boolean TRUE_ALIAS_8 = BuildConfig.TRUE_ALIAS_7;
    public static final Boolean BLE_DISABLED_ALIAS_7 = BuildConfig.BLE_DISABLED_ALIAS_6;
    public static final Boolean BLE_DISABLED_ALIAS_8 = BuildConfig.BLE_DISABLED_ALIAS_7;
    public static final Boolean BLE_DISABLED_ALIAS_9 = BuildConfig.BLE_DISABLED_ALIAS_8;
    public static final Boolean TRUE_ALIAS_9 = BuildConfig.TRUE_ALIAS_8;
    public static final Boolean TRUE_ALIAS_10 = BuildConfig.TRUE_ALIAS_9;
    public static final Boolean BLE_DISABLED_ALIAS_10 = BuildConfig.BLE_DISABLED_ALIAS_9;
    public static final Boolean BLE_DISABLED_ALIAS_11 = BuildConfig.BLE_DISABLED_ALIAS_10;
    public static final Boolean TRUE_ALIAS_11 = BuildConfig.TRUE_ALIAS_10;
    public static final Boolean TRUE_ALIAS_12 = BuildConfig.TRUE_ALIAS_11;

    // Build flags of the fitness flavor (release build).
    public static final boolean IS_STAGING = false;
    public static final boolean IS_FLAVOR_FLEX = false;
    public static final boolean CUSTOM_APP = false;
    public static final boolean CUSTOM_INTRO = false;
    public static final boolean CUSTOM_BOOK_TEXT = false;
    public static final boolean FIXED_PROJECT = false;
    public static final boolean USE_MAIN_PROJECT = false;
    public static final boolean COUNTRIES_DISABLED = false;
    public static final boolean COMPACT_LAYOUT = false;
    public static final boolean COMPACT_MAP_ICONS = false;
    public static final boolean CHECKPOINT_APP_ENABLED = false;
    public static final boolean HAS_MANDATORY_FILTERS = false;
    public static final boolean FILTER_BY_PROJECT = false;
    public static final boolean FILTER_BY_PROFILE = false;
    public static final boolean FILTER_BY_COUNTRY = true;
    public static final boolean KEEP_PROFESSIONAL_PROMPT = false;
    public static final boolean USE_CUSTOM_TITLE = false;
    public static final boolean USE_DEFAULT_TITLE = false;
    public static final boolean USE_APP_NAME_TITLE = false;
    public static final boolean SHOW_GLOBAL_TIMELINE = true;
    public static final boolean SHOW_GYM_TIMELINE = true;
    public static final boolean SHOW_PROFILE_TIMELINE = true;
    public static final boolean PROFILES_ENABLED = true;
    public static final boolean PRO_FEATURES = false;
    public static final boolean ENABLE_PRO_PROFILES = true;
    public static final boolean INFLUENCER_FEATURE = true;
    public static final boolean MEMBER_GROUP_FEATURE = true;
    public static final boolean OPEN_WOYM_AS_ACTIVITY = true;
    public static final boolean WOD_ENABLED = true;
    public static final boolean LUCY_ENABLED = true;
    public static final boolean LOAD_PUSHER_CHANNELS = true;
    public static final boolean SPORTRICK = true;
    public static final boolean SPORTRICK_AVAILABLE = true;
    public static final boolean ENABLE_SPORTRICK = true;
    public static final boolean DISABLE_SPORTRICK = false;
    public static final boolean ALIAS_OF_B_ALT = false;
    public static final boolean ALIAS_OF_M = false;
    public static final boolean ALIAS_OF_O = false;
    public static final boolean ALIAS_OF_V = true;
    public static final boolean ALIAS_OF_W = true;
    /** Base URL of the backend; the stand-in (stubs/api-server) listens here. */
    public static final String API_URL = "http://127.0.0.1:8090/";
    /** Base URL of the Runtastic partner API (workout list); the stand-in answers under /runtastic/ here. */
    public static final String RUNTASTIC_API_URL = "http://127.0.0.1:8090/runtastic/";
    /** Port of the realtime (Pusher protocol) server on the API host; the stand-in listens here. */
    public static final int PUSHER_PORT = 8091;
    public static final int DATABASE_VERSION = 66;
    /** Key BLEManager loads the gym beacons from the Kontakt.io cloud with (its stand-in answers any key). */
    public static final String KONTAKT_IO_API_KEY = "YOUR_KONTAKT_IO_API_KEY";
    /** The media host's account key pair that uploads are signed with (the upload stand-in checks the signature). */
    public static final String CLOUDINARY_API_KEY = "YOUR_CLOUDINARY_API_KEY";
    public static final String CLOUDINARY_API_SECRET = "YOUR_CLOUDINARY_API_SECRET";
}
