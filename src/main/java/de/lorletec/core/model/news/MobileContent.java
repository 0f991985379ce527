/*
 * Models the mobile body of a news item: an HTML string plus a video container and an image
 * container, each holding arrays of the nested media entry type. Gson fills it from the
 * "html_text", "videos" and "images" keys, and the Parcelable code moves it in a fixed order. The
 * nested entry type parcels its own fields in the same fixed way.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MobileContent implements Parcelable {
    @SerializedName("html_text")
    private String htmlContent;

    @SerializedName("videos")
    private NewsVideo videos;

    @SerializedName("images")
    private NewsImage images;

    public MobileContent() {
    }

    /**
     * Reads the html, then the videos, then the images, matching writeToParcel; each nested object
     * is found through its own class loader and may come back null.
     */
    public MobileContent(Parcel in) {
        this.htmlContent = in.readString();
        this.videos = in.readParcelable(NewsVideo.class.getClassLoader());
        this.images = in.readParcelable(NewsImage.class.getClassLoader());
    }

    public static final Creator<MobileContent> CREATOR = new Creator<MobileContent>() {
        @Override
        public MobileContent createFromParcel(Parcel in) {
            return new MobileContent(in);
        }

        @Override
        public MobileContent[] newArray(int size) {
            return new MobileContent[size];
        }
    };

    public String getHtmlContent() {
        return this.htmlContent;
    }

    public NewsImage getImages() {
        return this.images;
    }

    public NewsVideo getVideos() {
        return this.videos;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setImages(NewsImage images) {
        this.images = images;
    }

    public void setVideos(NewsVideo videos) {
        this.videos = videos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; writeParcelable records the
        // concrete class, so a null or subclass value reads back as it was written.
        dest.writeString(this.htmlContent);
        dest.writeParcelable(this.videos, flags);
        dest.writeParcelable(this.images, flags);
    }

    /**
     * One media entry in an image or video list; height and width are kept as strings, not
     * numbers.
     */
    public static class MobileMedia implements Parcelable {

        @SerializedName("cloudinary_id")
        private String cloudinaryId;
        @SerializedName("cloudinary_name")
        private String cloudinaryName;

        private String height;
        private String width;
        private String src;

        public MobileMedia() {
        }

        /**
         * Reads height, width, src and cloudinaryId; cloudinaryName is not in the parcel, so it
         * stays null after unparcelling.
         */
        protected MobileMedia(Parcel in) {
            this.height = in.readString();
            this.width = in.readString();
            this.src = in.readString();
            this.cloudinaryId = in.readString();
        }

        public static final Creator<MobileMedia> CREATOR = new Creator<MobileMedia>() {
            @Override
            public MobileMedia createFromParcel(Parcel in) {
                return new MobileMedia(in);
            }

            @Override
            public MobileMedia[] newArray(int size) {
                return new MobileMedia[size];
            }
        };

        public String getCloudinaryId() {
            return this.cloudinaryId;
        }

        public String getCloudinaryName() {
            return this.cloudinaryName;
        }

        public String getHeight() {
            return this.height;
        }

        public String getSrc() {
            return this.src;
        }

        public String getWidth() {
            return this.width;
        }

        public void setCloudinaryId(String cloudinaryId) {
            this.cloudinaryId = cloudinaryId;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same four fields in the order the Parcel constructor reads them; adding a
            // field means adding it at the same position in both places.
            dest.writeString(this.height);
            dest.writeString(this.width);
            dest.writeString(this.src);
            dest.writeString(this.cloudinaryId);
        }
    }
}
