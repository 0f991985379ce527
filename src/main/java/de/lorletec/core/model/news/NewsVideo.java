/*
 * Holds two arrays of media entries, one from the "cloudinary" key and one from the "youtube" key,
 * and turns them into lists or arrays of ids or src strings. Each derived getter treats a null
 * array as empty, so callers get an empty collection rather than null. The raw arrays are also
 * exposed and can be replaced through setters.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

public class NewsVideo implements Parcelable {

    /**
     * Each element is a whole media entry, and its cloudinaryId is what the id getters return.
     */
    @SerializedName("cloudinary")
    private MobileContent.MobileMedia[] cloudinaryIds;

    @SerializedName("youtube")
    private MobileContent.MobileMedia[] youtubeVideos;

    public NewsVideo() {
    }

    /**
     * Both cloudinary entries and youtube videos are parcelled.
     */
    protected NewsVideo(Parcel in) {
        this.cloudinaryIds = in.createTypedArray(MobileContent.MobileMedia.CREATOR);
        this.youtubeVideos = in.createTypedArray(MobileContent.MobileMedia.CREATOR);
    }

    public static final Creator<NewsVideo> CREATOR = new Creator<NewsVideo>() {
        @Override
        public NewsVideo createFromParcel(Parcel in) {
            return new NewsVideo(in);
        }

        @Override
        public NewsVideo[] newArray(int size) {
            return new NewsVideo[size];
        }
    };

    /**
     * Returns the same ids as getCloudinaryVideoIds, but as a presized list; a null array gives an
     * empty list.
     */
    public ArrayList<String> getCloudinaryImageIds() {
        ArrayList<String> imageIds = new ArrayList<>(cloudinaryIds != null ? cloudinaryIds.length : 0);
        if(cloudinaryIds != null) {
            for (int i = 0; i < cloudinaryIds.length; i++) {
                imageIds.add(cloudinaryIds[i].getCloudinaryId());
            }
        }
        return imageIds;
    }

    /**
     * Returns a new list holding the same entry objects. Adding or removing items leaves the array
     * unchanged, but edits to an entry are shared.
     */
    public ArrayList<MobileContent.MobileMedia> getVideosList() {
        if (cloudinaryIds == null) {
            return new ArrayList<MobileContent.MobileMedia>();
        }

        ArrayList<MobileContent.MobileMedia> videos = new ArrayList<MobileContent.MobileMedia>(cloudinaryIds.length);
        if (cloudinaryIds != null) {
            videos.addAll(Arrays.asList(cloudinaryIds));
        }
        return videos;
    }

    /**
     * Puts one id per entry at the same index; a null array gives a zero-length array, never null.
     */
    public String[] getCloudinaryVideoIds() {
        String[] cloudinaryVideoIds = null;
        if(cloudinaryIds != null) {
            cloudinaryVideoIds = new String[cloudinaryIds.length];
            for (int i = 0; i < cloudinaryIds.length; i++) {
                cloudinaryVideoIds[i] = cloudinaryIds[i].getCloudinaryId();
            }
        } else {
            cloudinaryVideoIds = new String[0];
        }
        return cloudinaryVideoIds;
    }

    /**
     * Copies each youtube entry's src, not its cloudinaryId; two entries give a two-element array.
     */
    public String[] getYoutubeVideoUrls() {
        String[] youtubeVideoIds = null;
        if(youtubeVideos != null) {
            youtubeVideoIds = new String[youtubeVideos.length];
            for (int i = 0; i < youtubeVideos.length; i++) {
                youtubeVideoIds[i] = youtubeVideos[i].getSrc();

            }
        } else {
            youtubeVideoIds = new String[0];
        }
        return youtubeVideoIds;
    }

    /**
     * List form of getYoutubeVideoUrls: the same src values in array order, or an empty list when
     * the array is null.
     */
    public ArrayList<String> getYoutubeVideosList() {
        if (youtubeVideos == null) {
            return new ArrayList<String>();
        }

        ArrayList<String> videos = new ArrayList<String>(youtubeVideos.length);
        if (youtubeVideos != null) {
            for (MobileContent.MobileMedia video: youtubeVideos) {
                videos.add(video.getSrc());
            }
        }
        return videos;
    }

    public MobileContent.MobileMedia[] getCloudinaryIds() {
        return cloudinaryIds;
    }

    /**
     * Returns the stored array itself, so changes to it change this object.
     */
    public MobileContent.MobileMedia[] getYoutubeVideos() {
        return youtubeVideos;
    }

    public void setCloudinaryIds(MobileContent.MobileMedia[] cloudinaryIds) {
        this.cloudinaryIds = cloudinaryIds;
    }

    public void setYoutubeVideos(MobileContent.MobileMedia[] youtubeVideos) {
        this.youtubeVideos = youtubeVideos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, which reads cloudinaryIds then youtubeVideos.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.cloudinaryIds, flags);
        dest.writeTypedArray(this.youtubeVideos, flags);
    }
}
