/*
 * Describes a gym menu category with a title and media, mapped from JSON by Gson and parcelled on
 * top of BaseModel. writeToParcel writes the base fields, then title, then media, and the Parcel
 * constructor reads them back in that order.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;

public class GymMenuCategory extends BaseModel {

    @SerializedName("title")
    private String title;

    @SerializedName("media")
    private MediaContainer media;

    public GymMenuCategory() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeParcelable(media, flags);
    }

    protected GymMenuCategory(Parcel in) {
        super(in);
        // This must follow super(in) and match the write order: title first, then media.
        title = in.readString();
        media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds categories through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GymMenuCategory> CREATOR = new Parcelable.Creator<GymMenuCategory>() {
        @Override
        public GymMenuCategory createFromParcel(Parcel in) {
            return new GymMenuCategory(in);
        }

        @Override
        public GymMenuCategory[] newArray(int size) {
            return new GymMenuCategory[size];
        }
    };

    public MediaContainer getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
