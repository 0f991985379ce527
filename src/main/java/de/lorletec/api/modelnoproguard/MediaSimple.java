/*
 * Describes one media item from JSON and builds its URLs through MediaUtils from cloudinary_name,
 * cloudinary_id and the stored size. isVideo chooses between the video and image helpers in both
 * getThumb and getUrl. getThumb rebuilds and overwrites thumb on every call, while getUrl computes
 * url once and then reuses it.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.MediaUtils;

import org.parceler.Parcel;

@Parcel
public class MediaSimple {
    @SerializedName("cloudinary_name")
    public String cloudinary_name;

    @SerializedName("media_type")
    public String media_type;

    @SerializedName("source")
    public String source;

    @SerializedName("width")
    public float width;

    @SerializedName("height")
    public float height;

    @SerializedName("cloudinary_id")
    public String cloudinary_id;


    /**
     * getThumb and getUrl write these two values, and they are parcelled along with the other
     * fields.
     */
    public String thumb;
    public String url;

    public boolean isVideo() {
        // The constant comes first, so a null media_type simply counts as not a video.
        return "video".equals(media_type);
    }

    /**
     * Width and height are cut to int, so 640.7 becomes 640. A null bounds passes 0, 0 as the
     * target size, and startOffset is used only for videos.
     */
    public String getThumb(ImageSize bounds, int startOffset) {
        if(isVideo()) {
            if(bounds == null) {
                thumb = MediaUtils.getVideoThumbnailUrl(cloudinary_name, cloudinary_id, (int)width, (int)height, 0, 0, startOffset);
            } else {
                thumb = MediaUtils.getVideoThumbnailUrl(cloudinary_name, cloudinary_id, (int)width, (int)height, bounds.width, bounds.height, startOffset);
            }
        } else {
            if(bounds == null) {
                thumb = MediaUtils.getJpgImageUrl(cloudinary_name, cloudinary_id, (int)width, (int)height, 0, 0);
            } else {
                thumb = MediaUtils.getJpgImageUrl(cloudinary_name, cloudinary_id, (int)width, (int)height, bounds.width, bounds.height);
            }
        }

        return thumb;
    }

    /**
     * Built lazily: once url is non-null, later changes to the ids or media_type no longer affect
     * it.
     */
    public String getUrl() {
        if (url == null) {
            if (isVideo()) {
                url = MediaUtils.getVideoUrl(cloudinary_name, cloudinary_id);
            } else {
                url = MediaUtils.getImageUrl(cloudinary_name, cloudinary_id);
            }
        }
        return url;
    }

}
