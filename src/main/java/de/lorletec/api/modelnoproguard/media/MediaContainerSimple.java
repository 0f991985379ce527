/*
 * Gson and Parceler model bundling optional media items. Its helpers pick a header or thumb and
 * build a thumb URL on demand.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MediaContainerSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    @SerializedName("header")
    public MediaSimple header;

    @SerializedName("headers")
    public List<MediaSimple> headers;

    @SerializedName("image")
    public MediaSimple image;

    @SerializedName("video")
    public MediaSimple video;

    @SerializedName("audio")
    public MediaSimple audio;

    /**
     * Order of choice: header, else the first entry of headers, else thumb. Returns null when all
     * three are absent.
     */
    public MediaSimple getHeaderOrThumbMedia() {
        MediaSimple m = header;
        if (m == null) {
            if (Empty.isEmptyList(headers)) {
                m = thumb;
            } else {
                m = headers.get(0);
            }
        }
        return m;
    }

    public MediaSimple getThumbHeaderOrMedia() {
        return thumb != null ? thumb : header;
    }

    /**
     * Returns null when there is no thumb or no cloudinary_id. On the first call it builds a
     * square thumbSize JPEG URL from the stored width and height and caches it in thumb.thumb, so
     * later calls with another size still return that first URL.
     */
    public String getThumb(int thumbSize) {
        if (thumb == null) {
            return null;
        }
        if (Empty.isEmptyString(thumb.cloudinary_id)) {
            return null;
        }
        if (Empty.isEmptyString(thumb.thumb)) {
            thumb.thumb = de.lorletec.utils.MediaUtils.buildCloudinaryImageUrl(thumb.cloudinary_name, thumb.cloudinary_id, (int) thumb.width, (int) thumb.height, thumbSize, thumbSize, ".jpg");
        }
        return thumb.thumb;
    }
}
