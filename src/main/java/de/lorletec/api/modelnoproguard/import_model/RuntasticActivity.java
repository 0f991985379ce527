/*
 * Gson-mapped attributes of one Runtastic activity, with whole-number duration, distance and
 * calories and an end time in epoch milliseconds.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RuntasticActivity {
    @SerializedName("sport_type")
    public String  sport_type;
    @SerializedName("duration")
    public int     duration;
    @SerializedName("distance")
    public int     distance;
    @SerializedName("calories")
    public int     calories;
    @SerializedName("end_time")
    public long    end_time;

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Treats distance as metres: 2500 gives 2.5 km.
     */
    public float getDistanceKm() {
        return distance / 1000f;
    }

    /**
     * Treats duration as milliseconds: 90000 gives 1.5 minutes.
     */
    public float getDurationMinutes() {
        return duration / 60000f;
    }

    public String getDurationText() {
        return String.valueOf(duration);
    }

    /**
     * Builds a new Date on each call.
     */
    public Date getEndDate() {
        return new Date(end_time);
    }

    public String getSportType() {
        return sport_type;
    }
}
