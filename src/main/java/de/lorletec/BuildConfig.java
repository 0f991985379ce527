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
}
