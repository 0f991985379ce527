/*
 * Holds one workout's values as Gson-mapped fields, with each metric a nullable Float. The plain
 * getters turn a missing metric into 0 so callers can compare or show it without null checks. The
 * IfSet and String getters instead return null when the value is missing or zero.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class WorkoutData {

    @SerializedName("activity")
    public String activity;

    @SerializedName("type")
    public String type;

    @SerializedName("level")
    public String level;

    @SerializedName("muscle")
    public String muscle;

    @SerializedName("sport_type")
    public String sport_type;

    @SerializedName("workout_type")
    public String workout_type;

    @SerializedName("distance")
    public Float distance;

    @SerializedName("calories")
    public Float calories;

    @SerializedName("speed")
    public Float speed;

    @SerializedName("steps")
    public Float steps;

    @SerializedName("heartbeat")
    public Float heartbeat;

    @SerializedName("pace")
    public Float pace;

    /**
     * A stored 0 counts the same as absent, so 0 calories gives null rather than 0.
     */
    public Float getCaloriesIfSet() {
        if (calories == null || calories == 0) return null;
        return calories;
    }

    public float getCalories() {
        return calories == null ? 0 : calories;
    }

    public float getDistance() {
        return distance == null ? 0 : distance;
    }

    public float getHeartbeat() {
        return heartbeat == null ? 0 : heartbeat;
    }

    public float getPace() {
        return pace == null ? 0 : pace;
    }

    public float getSpeed() {
        return speed == null ? 0 : speed;
    }

    public float getSteps() {
        return steps == null ? 0 : steps;
    }

    /**
     * Rounds to the nearest whole number, e.g. 1234.6 steps gives "1235"; null or 0 gives null.
     */
    public String getStepsString() {
        return (steps == null || steps == 0) ? null : String.valueOf(Math.round(steps));
    }
}
