/*
 * Maps each stored goal string to a string resource. getTitle turns a stored value into display
 * text, and getValueByTitle turns a picked title resource back into the value to store.
 */
package de.lorletec.core.model.healthCheck;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.sportcenter.R;

/**
 * The training goals a member can pick in the profile; value is what the profile stores.
 */
public enum HealthGoalsNew {
    lose_weight("lose_weight", R.string.health_goal_lose_weight),
    build_muscle("build_muscle", R.string.health_goal_build_muscle),
    improve_fitness("improve_fitness", R.string.health_goal_improve_fitness),
    stay_healthy("stay_healthy", R.string.health_goal_stay_healthy),
    reduce_stress("reduce_stress", R.string.health_goal_reduce_stress);

    /**
     * Lookups compare this value, not name(), so the stored string stays fixed even if a constant
     * is renamed.
     */
    public final String value;
    public final int titleResId;

    HealthGoalsNew(String value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * The title for a stored value; "" for an empty value, and an unknown value is shown
     * capitalized.
     */
    public static String getTitle(Context context, String value) {
        if (Empty.isStringEmpty(value)) {
            return "";
        }
        // Linear scan over the five goals; a match returns localized text, so the result depends
        // on the context's locale.
        for (HealthGoalsNew goal : values()) {
            if (goal.value.equals(value)) {
                return context.getString(goal.titleResId);
            }
        }
        // A value matching no constant is not dropped; it is shown through Strings.capitalize.
        return Strings.capitalize(value);
    }

    /**
     * The value for a title resource id; -1 (no goal) and unknown ids give "".
     */
    public static String getValueByTitle(int titleResId) {
        for (HealthGoalsNew goal : values()) {
            if (goal.titleResId == titleResId) {
                return goal.value;
            }
        }
        return "";
    }
}
