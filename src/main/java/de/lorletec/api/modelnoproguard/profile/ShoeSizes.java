/*
 * Offers shoe sizes 35 to 48 whose JSON form and displayed title are the same digit string, so no
 * string resources are needed.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Strings;

public enum ShoeSizes implements TitleValue {
    @SerializedName("35")
    size_35("35"),
    @SerializedName("36")
    size_36("36"),
    @SerializedName("37")
    size_37("37"),
    @SerializedName("38")
    size_38("38"),
    @SerializedName("39")
    size_39("39"),
    @SerializedName("40")
    size_40("40"),
    @SerializedName("41")
    size_41("41"),
    @SerializedName("42")
    size_42("42"),
    @SerializedName("43")
    size_43("43"),
    @SerializedName("44")
    size_44("44"),
    @SerializedName("45")
    size_45("45"),
    @SerializedName("46")
    size_46("46"),
    @SerializedName("47")
    size_47("47"),
    @SerializedName("48")
    size_48("48");

    ShoeSizes(String tl) {
        title = tl;
    }

    private String title;

    /**
     * Ignores the Context because the title is the literal number.
     */
    @Override
    public String getTitle(Context c) {
        return title;
    }

    /**
     * Passes the title, for example "42" for size_42, to Strings.parseIntSafe, so the numeric size
     * serves as the value.
     */
    @Override
    public int getValue() {
        return Strings.parseIntSafe(title);
    }
}
