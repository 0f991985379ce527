/*
 * Wraps the array of image entries from the "cloudinary" key and derives lists of their ids or src
 * values. A null array yields empty results, and the array is parcelled as a typed array.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsImage implements Parcelable {

    @SerializedName("cloudinary")
    private MobileContent.MobileMedia[] cloudinaryImages;

    public NewsImage() {
    }

    /**
     * createTypedArray restores a null array as null, matching how writeTypedArray handles null on
     * the write side.
     */
    protected NewsImage(Parcel in) {
        this.cloudinaryImages = in.createTypedArray(MobileContent.MobileMedia.CREATOR);
    }

    public static final Creator<NewsImage> CREATOR = new Creator<NewsImage>() {
        @Override
        public NewsImage createFromParcel(Parcel in) {
            return new NewsImage(in);
        }

        @Override
        public NewsImage[] newArray(int size) {
            return new NewsImage[size];
        }
    };

    public ArrayList<String> getCloudinaryImageIds() {
        // The list is presized to the entry count, and a null array gives an empty list. Each
        // entry adds its cloudinaryId in order, so three entries give three ids, null ids
        // included.
        ArrayList<String> imageIds = new ArrayList<>(cloudinaryImages != null ? cloudinaryImages.length : 0);
        if(cloudinaryImages != null) {
            for (int i = 0; i < cloudinaryImages.length; i++) {
                imageIds.add(cloudinaryImages[i].getCloudinaryId());
            }
        }
        return imageIds;
    }

    /**
     * Returns src of each image; these are URLs, not ids. Null array gives an empty array.
     */
    public String[] getCloudinaryImageUrls() {
        String[] cloudinaryImageUrls = new String[cloudinaryImages != null ? cloudinaryImages.length : 0];
        if(cloudinaryImages != null) {
            for (int i = 0; i < cloudinaryImages.length; i++) {
                cloudinaryImageUrls[i] = cloudinaryImages[i].getSrc();
            }
        }
        return cloudinaryImageUrls;
    }

    public MobileContent.MobileMedia[] getCloudinaryImages() {
        return cloudinaryImages;
    }

    public void setCloudinaryImages(MobileContent.MobileMedia[] cloudinaryImages) {
        this.cloudinaryImages = cloudinaryImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads this single array.
        dest.writeTypedArray(this.cloudinaryImages, flags);
    }
}
