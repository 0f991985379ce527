package de.lorletec.api.modelnoproguard.import_model;

import android.content.SharedPreferences;

/**
 * Which values of a Google Fit session are imported, read from SharedPreferences in the key
 * order sport type, steps, heart rate, distance, speed, calories, duration.
 */
public class GfitSettings {
    public boolean sport_type;
    public boolean steps;
    public boolean heartbeat;
    public boolean distance;
    public boolean speed;
    public boolean calories;
    public boolean duration;

    /**
     * keys needs at least seven entries, or indexing throws. Any key not stored reads as false.
     */
    public GfitSettings(SharedPreferences preferences, String... keys) {
        sport_type = preferences.getBoolean(keys[0], false);
        steps = preferences.getBoolean(keys[1], false);
        heartbeat = preferences.getBoolean(keys[2], false);
        distance = preferences.getBoolean(keys[3], false);
        speed = preferences.getBoolean(keys[4], false);
        calories = preferences.getBoolean(keys[5], false);
        duration = preferences.getBoolean(keys[6], false);
    }

    public GfitSettings() {
    }

    public boolean hasAnyEnabled() {
        return sport_type || steps || heartbeat || distance || speed || calories || duration;
    }

    /**
     * Always the negation of hasAnyEnabled.
     */
    public boolean hasNoneEnabled() {
        return !(sport_type || steps || heartbeat || distance || speed || calories || duration);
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
