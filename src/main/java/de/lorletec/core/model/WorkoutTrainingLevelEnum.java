/*
 * Maps training-level keys to constants that carry a string resource title and an availability
 * flag, and offers lookups between key, ordinal, title resource and localized text. Each lookup
 * scans values() linearly and returns null, zero or an empty string when nothing matches rather
 * than throwing.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.sportcenter.R;

public enum WorkoutTrainingLevelEnum {

    starter ("starter", R.string.starter, true),
    advanced("advanced", R.string.advanced, true),
    performer ("performer", R.string.performer, true),
    high_performer ("high_performer", R.string.high_performer, true),
    assisting ("assisting", R.string.assisting, true),

    beginner("beginner", R.string.beginner, false),
    amateur("amateur", R.string.amateur, false),
    professional("professional", R.string.professional, false);

    public String value;
    public int title;
    /**
     * True for the first five constants and false for beginner, amateur and professional.
     */
    public boolean available;

    WorkoutTrainingLevelEnum(String val, int title, boolean av) {
        this.value = val;
        this.title = title;
        available = av;
    }

    public static WorkoutTrainingLevelEnum getByValue(String val) {
        if (Empty.isStringEmpty(val))
            return null;

        for (WorkoutTrainingLevelEnum en : WorkoutTrainingLevelEnum.values()) {
            if (en.value.equals(val))
                return en;
        }

        return null;
    }

    /**
     * Empty or unmatched input yields 0, which is also starter's ordinal, so a caller cannot tell
     * a miss from starter.
     */
    public static int getOrdinalByValue(String val) {
        if (Empty.isStringEmpty(val))
            return 0;

        for (WorkoutTrainingLevelEnum en : WorkoutTrainingLevelEnum.values()) {
            if (en.value.equals(val))
                return en.ordinal();
        }

        return 0;
    }

    /**
     * Returns null when val is outside 0 to 7.
     */
    public static String getValueByOrdinal(int val) {
        for (WorkoutTrainingLevelEnum en : WorkoutTrainingLevelEnum.values()) {
            if (en.ordinal() == val)
                return en.value;
        }

        return null;
    }

    public static String getValueByTitle(int val) {
        // A value of -1 is treated as no selection and gives an empty string.
        if (val == -1)
            return "";

        for (WorkoutTrainingLevelEnum en : WorkoutTrainingLevelEnum.values()) {
            if (en.title == val) {
                return en.value;
            }
        }
        return "";
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }


    public static String getTitle(Context context, String value) {
        if (Empty.isStringEmpty(value))
            return "";

        for (WorkoutTrainingLevelEnum tl : values()) {
            // Compares against name() rather than value; the two are spelled the same for every
            // constant, so "high_performer" resolves. Unknown text falls back to its capitalized
            // form.
            if (tl.name().equals(value)) {
                return tl.getTitle(context);
            }
        }

        return Strings.capitalize(value);
    }
}
