/*
 * Holds a member's training-partner details: preferences, a short text and favourite sports. Gson
 * reads it, and Train2gether$$Parcelable parcels it through the Parceler annotation.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Train2gether {
    @SerializedName("preferences")
    public List<String> preferences;
    @SerializedName("short_text")
    public String short_text;
    @SerializedName("favorite_sports")
    public List<String> favorite_sports;
}
