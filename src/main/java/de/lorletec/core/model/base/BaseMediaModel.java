/*
 * Adds an optional media container to the base model and exposes its thumb, video, photo, target,
 * logo and fallback media through getters. Each getter returns null when no container is set and
 * otherwise delegates to the container. Parcelling appends the container after the base fields.
 */
package de.lorletec.core.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

public class BaseMediaModel extends BaseModel {

    @SerializedName("media")
    public MediaContainer media;

    public Media getMediaThumb() {
        return media == null? null : media.getThumb();
    }
    public Media getMediaVideo() {
        return media == null? null : media.getVideo();
    }
    public Media getMediaPhoto() {
        return media == null? null : media.getPhoto();
    }
    public Media getMediaTarget() {
        return media == null? null : media.getTarget();
    }
    public Media getMediaLogo() {
        // Reads the logo field directly, where the other getters call container methods.
        return media == null? null : media.logo;
    }

    public Media getThumbOrOtherMedia() {
        return media == null? null : media.getThumbOrOtherMedia();
    }

    public Media getMediaThumbOrPhoto() {
        return media == null? null : media.getThumbOrPhoto();
    }

    public Media getHeaderOrThumbMedia() {
        return media == null? null : media.getHeaderOrThumbMedia();
    }

    public MediaContainer getMedia() {
        return media;
    }

    public void setMedia(MediaContainer in) {
        this.media = in;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseMediaModel() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a nested Parcelable after the base fields, and the Parcel constructor reads
        // it back in that order.
        dest.writeParcelable(this.media, flags);
    }

    protected BaseMediaModel(Parcel in) {
        super(in);
        // MediaContainer's class loader lets the Parcel rebuild the nested object. A container
        // written out as null comes back as null.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    public static final Parcelable.Creator<BaseMediaModel> CREATOR = new Parcelable.Creator<BaseMediaModel>() {
        @Override
        public BaseMediaModel createFromParcel(Parcel source) {
            return new BaseMediaModel(source);
        }

        @Override
        public BaseMediaModel[] newArray(int size) {
            return new BaseMediaModel[size];
        }
    };
}
