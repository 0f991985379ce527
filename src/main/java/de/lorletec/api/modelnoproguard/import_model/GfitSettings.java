package de.lorletec.api.modelnoproguard.import_model;

import android.content.SharedPreferences;

/**
 * Seven boolean import preferences read from SharedPreferences.
 */
public class GfitSettings {
    public boolean useSetting1;
    public boolean useSetting2;
    public boolean useSetting3;
    public boolean useSetting4;
    public boolean useSetting5;
    public boolean useSetting6;
    public boolean useSetting7;

    /**
     * keys needs at least seven entries, or indexing throws. Any key not stored reads as false.
     */
    public GfitSettings(SharedPreferences preferences, String... keys) {
        useSetting1 = preferences.getBoolean(keys[0], false);
        useSetting2 = preferences.getBoolean(keys[1], false);
        useSetting3 = preferences.getBoolean(keys[2], false);
        useSetting4 = preferences.getBoolean(keys[3], false);
        useSetting5 = preferences.getBoolean(keys[4], false);
        useSetting6 = preferences.getBoolean(keys[5], false);
        useSetting7 = preferences.getBoolean(keys[6], false);
    }

    public GfitSettings() {
    }

    public boolean hasAnySetting() {
        return useSetting1 || useSetting2 || useSetting3 || useSetting4 || useSetting5 || useSetting6 || useSetting7;
    }

    /**
     * Always the negation of hasAnySetting.
     */
    public boolean hasNoSetting() {
        return !(useSetting1 || useSetting2 || useSetting3 || useSetting4 || useSetting5 || useSetting6 || useSetting7);
    }

    /**
     * Sets key and every extra key to true. apply() writes asynchronously, so a read right after
     * may not see it on disk yet.
     */
    public static void enableKeys(SharedPreferences preferences, String key, String... keys) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, true);
        for (String s : keys) {
            editor.putBoolean(s, true);
        }
        editor.apply();
    }
}
