/*
 * Maps training level keys to string resources and back. Each constant holds a value key and a
 * title resource id. Static helpers find a constant by key, by ordinal or by resource id with a
 * linear scan over values().
 */
package de.lorletec.core.model;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

@Deprecated
public enum TrainingLevelEnum {
    BEGINNER("beginner", R.string.beginner),
    AMATEUR("amateur", R.string.amateur),
    ADVANCED("advanced", R.string.advanced),
    PROFESSIONAL("professional", R.string.professional);

    public int title;
    public String value;

    TrainingLevelEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Empty or unknown input gives null.
     */
    public static TrainingLevelEnum getByValue(String value) {
        if (Empty.isStringEmpty(value)) {
            return null;
        }
        for (TrainingLevelEnum e : TrainingLevelEnum.values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Empty or unknown input gives 0, which is also the ordinal of BEGINNER.
     */
    public static int getOrdinalByValue(String value) {
        if (Empty.isStringEmpty(value)) {
            return 0;
        }
        for (TrainingLevelEnum e : TrainingLevelEnum.values()) {
            if (e.value.equals(value)) {
                return e.ordinal();
            }
        }

        return 0;
    }

    /**
     * Gives null for any ordinal outside 0 to 3.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (TrainingLevelEnum e : TrainingLevelEnum.values()) {
            if (e.ordinal() == ordinal) {
                return e.value;
            }
        }

        return null;
    }

    /**
     * Compares resource ids. Both -1 and an id that matches no constant give an empty string.
     */
    public static String getValueByTitle(int title) {
        if (title == -1) {
            return "";
        }

        for (TrainingLevelEnum e : TrainingLevelEnum.values()) {
            if (e.title == title) {
                return e.value;
            }
        }
        return "";
    }

    public String getTitle(Context ctx) {
        return ctx.getString(this.title);
    }

    /**
     * Looks up by constant name, so "BEGINNER" resolves but "beginner" gives "". Empty input gives
     * "-".
     */
    public static String getTitle(Context ctx, String value) {
        if (Empty.isStringEmpty(value)) {
            return "-";
        }

        for (TrainingLevelEnum e : TrainingLevelEnum.values()) {
            if (e.name().equals(value)) {
                return e.getTitle(ctx);
            }
        }
        return "";
    }
}
