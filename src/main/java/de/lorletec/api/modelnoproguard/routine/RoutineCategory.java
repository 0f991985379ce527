/*
 * Holds a routine category with text fields, a duration and a media container, mapped from JSON by
 * Gson and made parcelable through Parceler.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

@Parcel
public class RoutineCategory {

    @SerializedName("id")
    public String id;

    @SerializedName("desc")
    public String desc;

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String sub_title;

    @SerializedName("media")
    public MediaContainerRoutine media;

    @SerializedName("duration")
    public int duration;

    /**
     * Returns null without media; otherwise it asks the container for the image at index 0 with a
     * null size.
     */
    public String getHeaderUrl() {
        return media == null ? null : media.getImageUrl(null, 0);
    }
}
