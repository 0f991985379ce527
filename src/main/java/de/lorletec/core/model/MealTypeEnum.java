/*
 * Defines meal categories that each pair a display value string with a string resource id. Static
 * helpers convert between that value, the constant and its ordinal, so reordering the constants
 * changes the ordinal mappings.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

public enum  MealTypeEnum {
    BREAKFAST("Breakfast", R.string.breakfast), LUNCH("Lunch",  R.string.lunch), DINNER("Dinner", R.string.dinner),
    PREWORKOUT("Pre-Workout", R.string.preworkout), POSTWORKOUT("Post-Workout", R.string.postworkout),SNACK("Snack", R.string.snack)
    , DESERT("Dessert", R.string.dessert);

    public String value;
    public int title;

    private MealTypeEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    /**
     * Matching is exact and case-sensitive. Empty or unmatched input returns null.
     */
    public static MealTypeEnum getByValue(String value) {

        if (Empty.isEmpty(value)) {
            return null;
        }

        for(MealTypeEnum e: values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * For example, 0 gives "Breakfast", and an ordinal outside 0 to 6 gives null.
     */
    public static String getValueByOrdinal(int i) {
        for(MealTypeEnum e: values()) {
            if (e.ordinal() == i) {
                return e.value;
            }
        }
        return null;
    }

    /**
     * Returns 0 both for BREAKFAST and for empty or unknown values, so the result alone does not
     * separate these cases.
     */
    public static int getOrdinalByValue(String value) {

        if (Empty.isEmpty(value)) {
            return 0;
        }

        for(MealTypeEnum e: values()) {
            if (e.value.equals(value)) {
                return e.ordinal();
            }
        }
        return 0;
    }
}
