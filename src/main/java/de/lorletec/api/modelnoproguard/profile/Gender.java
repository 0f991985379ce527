/*
 * Maps the JSON letters m, f and d to genders. Each gender carries a localized title resource and
 * the same letter as its settings value.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.R;
import de.lorletec.api.model.TitleValue;

public enum Gender implements TitleValue {
    @SerializedName("m")
    male(R.string.gender_male, "m"),
    @SerializedName("f")
    female(R.string.gender_female, "f"),
    @SerializedName("d")
    diverse(R.string.gender_diverse, "d");

    /**
     * Public and returned by getValue. findByDescriptionId searches on this field, so two genders
     * must not share a resource.
     */
    public int descriptionResId;
    private String settingsValue;


    Gender(int descriptionResId, String settingsValue) {
        this.descriptionResId = descriptionResId;
        this.settingsValue = settingsValue;
    }

    public String getSettingsValue() {
        return settingsValue;
    }

    /**
     * Turns the resource id that getValue hands out back into a gender. It returns the first
     * match, or null when no gender uses that id.
     */
    public static Gender findByDescriptionId(int id) {
        for (Gender g : values()) {
            if (g.descriptionResId == id) {
                return g;
            }
        }
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(descriptionResId);
    }

    @Override
    public int getValue() {
        return descriptionResId;
    }
}
