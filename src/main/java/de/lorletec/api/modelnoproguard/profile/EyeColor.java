/*
 * Lists eye colours, each shown through a localized string resource. There is no SerializedName
 * here, so Gson maps each colour by its constant name.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import de.lorletec.api.R;
import de.lorletec.api.model.TitleValue;

public enum EyeColor implements TitleValue {
    green(R.string.eye_color_green),
    blue(R.string.eye_color_blue),
    brown(R.string.color_brown),
    black(R.string.eye_color_black);

    /**
     * This is an Android string resource id, and getValue returns it as well, so brown gives the
     * same value as HairColor.brown because both use R.string.color_brown.
     */
    private int titleResId;

    EyeColor(int titleResId) {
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
