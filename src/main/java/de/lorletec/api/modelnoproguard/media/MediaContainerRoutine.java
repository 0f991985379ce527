/*
 * Gson and Parceler model for a routine's media. Its helpers decide which media item supplies the
 * image, video, video thumb or icon URL.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.images.ImageSize;

import org.parceler.Parcel;

@Parcel
public class MediaContainerRoutine {

    @SerializedName("image")
    public MediaSimple image;

    @SerializedName("video")
    public MediaSimple video;

    @SerializedName("video_image")
    public MediaSimple video_image;

    @SerializedName("icon")
    public MediaSimple icon;

    /**
     * Prefers image. Without an image but with a video, the separate video_image wins over a thumb
     * of the video itself. With neither image nor video it returns null, even if icon is set.
     */
    public String getImageUrl(ImageSize size, int startOffset) {
        if (image != null) return image.getThumb(size, startOffset);

        if (video != null) {
            if (video_image != null) {
                return video_image.getThumb(size, startOffset);
            }
            return video.getThumb(size, startOffset);
        }

        return null;
    }

    public String getVideoUrl() {
        if (video != null) return video.getUrl();

        return null;
    }

    /**
     * Same fallback as getImageUrl, but without the image step.
     */
    public String getVideoThumbUrl(ImageSize size, int startOffset) {
        if (video != null) {
            if (video_image != null) {
                return video_image.getThumb(size, startOffset);
            }
            return video.getThumb(size, startOffset);
        }

        return null;
    }


    public String getIconUrl() {
        if (icon != null) return icon.getUrl();

        return null;
    }
}
