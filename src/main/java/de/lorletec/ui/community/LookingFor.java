/*
 * Lists the things a user can be looking for, each tied to a string resource used as its title.
 * Gson reads and writes each constant under the lowercase name in its annotation. Lookups go from
 * either the resource id or the localized title back to the constant.
 */
package de.lorletec.ui.community;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.TitleValue;
import de.sportcenter.R;

public enum LookingFor implements TitleValue {
    @SerializedName("party")
    party(R.string.looking_for_party),
    @SerializedName("dancing")
    dancing(R.string.looking_for_dancing),
    @SerializedName("adventure")
    adventure(R.string.looking_for_adventure),
    @SerializedName("fun")
    fun(R.string.looking_for_fun),
    @SerializedName("flirt")
    flirt(R.string.looking_for_flirt),
    @SerializedName("relationship")
    relationship(R.string.looking_for_relationship);

    /**
     * Holds the string resource id, and getValue returns it as well, so the id doubles as the
     * constant's value.
     */
    public int description;

    private LookingFor(int descr) {
        description = descr;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public int getValue() {
        return description;
    }

    public static LookingFor getByDescr(int id) {
        for (LookingFor l : values()) {
            if (l.description == id) {
                return l;
            }
        }

        return null;
    }

    /**
     * Compares against the title resolved in the given context, so the name must be in that
     * context's language; returns null when nothing matches.
     */
    public static LookingFor getByName(Context c, String name) {
        for (LookingFor l : values()) {
            if (l.getTitle(c).equals(name)) {
                return l;
            }
        }

        return null;
    }
}
