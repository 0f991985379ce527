/*
 * Picks the plural resource for a day, week or month unit, matched case-insensitively, with any
 * other unit using time_units.
 */
package de.lorletec.common.utils;

import android.content.res.Resources;

import de.lorletec.common.R;

import java.util.Locale;

public class Plurals {

    public static String getTimeUnitPlural(String timeUnit, int i, Resources resources) {
        if (Empty.isEmptyString(timeUnit)) {
            return "";
        }
        final int q;
        switch (timeUnit.toLowerCase(Locale.ROOT)) {
            case "day":
                q = R.plurals.days;
                break;
            case "week":
                q = R.plurals.weeks;
                break;
            case "month":
                q = R.plurals.months;
                break;
            default:
                q = R.plurals.time_units;
        }
        // The count is passed twice, once to choose the plural form and once as the format
        // argument; for example, "Week" with 3 uses weeks.
        return resources.getQuantityString(q, i, i);
    }

}
