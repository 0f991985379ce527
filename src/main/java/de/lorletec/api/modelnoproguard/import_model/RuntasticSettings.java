/*
 * Holds which workout fields to include, as boolean flags that Gson maps to JSON. Both value
 * constructors always switch start_time and sport_type on. Only duration, distance, pace and
 * calories vary, and only those four are counted by hasAnyEnabled and hasNoneEnabled. The
 * no-argument constructor leaves every flag false.
 */
package de.lorletec.api.modelnoproguard.import_model;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

public class RuntasticSettings {

    /**
     * Reads the four flags from the given keys in fixed order: strings[0] duration, [1] distance,
     * [2] pace, [3] calories. Fewer than four keys throws, and a missing preference counts as
     * false.
     */
    public RuntasticSettings(SharedPreferences prefs, String... strings) {
        duration = prefs.getBoolean(strings[0], false);
        distance = prefs.getBoolean(strings[1], false);
        pace = prefs.getBoolean(strings[2], false);
        calories = prefs.getBoolean(strings[3], false);
        start_time = true;
        sport_type = true;
    }

    public RuntasticSettings(boolean duration, boolean distance, boolean pace, boolean calories) {
        this.distance = distance;
        this.duration = duration;
        this.pace = pace;
        this.calories = calories;
        start_time = true;
        sport_type = true;
    }

    public RuntasticSettings() {
    }

    @SerializedName("duration")
    public boolean duration;
    @SerializedName("distance")
    public boolean distance;
    @SerializedName("start_time")
    public boolean start_time;
    @SerializedName("pace")
    public boolean pace;
    @SerializedName("calories")
    public boolean calories;
    @SerializedName("sport_type")
    public boolean sport_type;

    public transient boolean dirty;

    public boolean hasAnyEnabled() {
        return duration || distance || pace || calories;
    }

    public boolean hasNoneEnabled() {
        return !distance && !duration && !pace && !calories;
    }
}
