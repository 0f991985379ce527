/*
 * Lists hair colours whose JSON names equal their constant names, each shown through a localized
 * string resource.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.R;
import de.lorletec.api.model.TitleValue;

public enum HairColor implements TitleValue {
    @SerializedName("black")
    black(R.string.hair_color_black),
    @SerializedName("brown")
    brown(R.string.color_brown),
    @SerializedName("blonde")
    blonde(R.string.hair_color_blonde),
    @SerializedName("white")
    white(R.string.hair_color_white),
    @SerializedName("red")
    red(R.string.hair_color_red);

    /**
     * getValue returns this resource id, so brown yields the same value as EyeColor.brown because
     * both use R.string.color_brown.
     */
    private int titleResId;

    HairColor(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public int getValue() {
        return titleResId;
    }
}
