/*
 * Maps the JSON salutation keys mr and mrs to localized titles. It converts between resource ids,
 * stored names and display text.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Empty;

public enum Salutation implements TitleValue {
    @SerializedName("mr")
    mr(R.string.salutation_mr),
    @SerializedName("mrs")
    mrs(R.string.salutation_mrs);

    Salutation(int titleResId) {
        this.titleResId = titleResId;
    }

    public int titleResId;

    /**
     * Turns a chosen title resource id back into the stored name: -1 gives "-", a matching id
     * gives "mr" or "mrs", and anything else gives an empty string.
     */
    public static String getValueByTitle(int titleResId) {
        if (titleResId == -1) {
            return "-";
        }
        for (Salutation s : values()) {
            if (s.titleResId == titleResId) {
                return s.name();
            }
        }
        return "";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * Renders a stored name: an empty value gives "-", a known name gives its localized title, and
     * an unknown value is shown unchanged.
     */
    public static String getTitle(Context context, String value) {
        if (Empty.isEmpty(value)) {
            return "-";
        }
        for (Salutation s : values()) {
            if (s.name().equals(value)) {
                return s.getTitle(context);
            }
        }
        return value;
    }

    @Override
    public int getValue() {
        return titleResId;
    }
}
