/*
 * Title, description and _id strings read from JSON by Gson and parcelled through the
 * BasicTitleDescIdItem$$Parcelable wrapper.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BasicTitleDescIdItem {
    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("_id")
    public String _id;
}
