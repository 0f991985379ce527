/*
 * Converts nutrition style keys between JSON, stored string values, list positions and localized
 * titles. For each constant the value string equals its name and its SerializedName, so getByValue
 * and valueOf find the same constant. getOrdinalByValue and getValueByOrdinal convert to and from
 * the declaration position, so reordering the constants changes those numbers.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Empty;

public enum NutritionStyle implements TitleValue {
    @SerializedName("varied")
    varied("varied", R.string.nutrition_varied),
    @SerializedName("vegetarian")
    vegetarian("vegetarian", R.string.nutrition_vegetarian),
    @SerializedName("vegan")
    vegan("vegan", R.string.nutrition_vegan),
    @SerializedName("paleo")
    paleo("paleo", R.string.nutrition_paleo),
    @SerializedName("low_carb")
    low_carb("low_carb", R.string.nutrition_low_carb),
    @SerializedName("raw_food")
    raw_food("raw_food", R.string.nutrition_raw_food);


    public String value;
    public int titleResId;

    NutritionStyle(String value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * Returns null for empty or unmatched values instead of throwing as valueOf does.
     */
    public static NutritionStyle getByValue(String value) {
        if (Empty.isEmpty(value)) {
            return null;
        }
        for (NutritionStyle s : NutritionStyle.values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * Looks the constant up by name. A null or unknown name makes valueOf throw; the exception is
     * caught and an empty title is returned.
     */
    public static String getTitle(Context context, String name) {
        try {
            return valueOf(name).getTitle(context);
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public int getValue() {
        return titleResId;
    }

    /**
     * Returns 0 for empty or unknown values, which is also the ordinal of varied. So
     * getValueByOrdinal(getOrdinalByValue("x")) gives "varied".
     */
    public static int getOrdinalByValue(String value) {
        if (Empty.isEmpty(value)) {
            return 0;
        }
        for (NutritionStyle s : NutritionStyle.values()) {
            if (s.value.equals(value)) {
                return s.ordinal();
            }
        }
        return 0;
    }

    /**
     * Returns null when the ordinal lies outside 0 to 5.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (NutritionStyle s : NutritionStyle.values()) {
            if (s.ordinal() == ordinal) {
                return s.value;
            }
        }
        return null;
    }
}
