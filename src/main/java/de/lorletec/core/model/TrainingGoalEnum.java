/*
 * Maps training goal keys to string resources and back. Each constant holds a value key and a
 * title resource id. The static helpers find a constant by key or by ordinal with a linear scan
 * over values().
 */
package de.lorletec.core.model;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

public enum TrainingGoalEnum {
    @Deprecated
    MUSCLE_BUILDING("muscle-building", R.string.musclebuilding),
    @Deprecated
    FITNESS("fitness", R.string.fitness),
    @Deprecated
    MARATHON("marathon", R.string.marathon),
    @Deprecated
    CARDIOVASCULA("cardiovascula", R.string.cardiovascula),
    @Deprecated
    LOSE_WEIGHT("lose-weight", R.string.lose_weight),
    workout("workout", R.string.workout),
    exercise("exercise", R.string.exercise);

    public int title;
    public String value;

    TrainingGoalEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }

    public static TrainingGoalEnum getByValue(String value) {
        // Empty input returns null without scanning, and an unknown key also gives null.
        if (Empty.isStringEmpty(value)) {
            return null;
        }
        for (TrainingGoalEnum e : TrainingGoalEnum.values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Returns 0 for empty or unknown input. That is also the ordinal of MUSCLE_BUILDING, so a 0
     * result alone does not show whether a match was found.
     */
    public static int getOrdinalByValue(String value) {
        if (Empty.isStringEmpty(value)) {
            return 0;
        }
        for (TrainingGoalEnum e : TrainingGoalEnum.values()) {
            if (e.value.equals(value)) {
                return e.ordinal();
            }
        }
        return 0;
    }

    /**
     * Gives null for any ordinal outside 0 to 6.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (TrainingGoalEnum e : TrainingGoalEnum.values()) {
            if (e.ordinal() == ordinal) {
                return e.value;
            }
        }

        return null;
    }

    public String getTitle(Context ctx) {
        return ctx.getString(this.title);
    }

    /**
     * Matches on the constant name, not on value. "LOSE_WEIGHT" finds a title but "lose-weight"
     * gives "". "workout" matches because its name and value are equal. Empty input gives "-".
     */
    public static String getTitle(Context ctx, String value) {
        if (Empty.isStringEmpty(value)) {
            return "-";
        }

        for (TrainingGoalEnum e : TrainingGoalEnum.values()) {
            if (e.name().equals(value)) {
                return e.getTitle(ctx);
            }
        }

        return "";
    }
}
