/*
 * Gson model holding one thumb media item, with a thumb URL that is built lazily.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

public class MediaContainerThumbSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    /**
     * Returns null without a thumb or cloudinary_id. The first call builds a thumbSize by
     * thumbSize JPEG URL and stores it in thumb.thumb, where it is reused whatever size is asked
     * for later.
     */
    public String getThumbUrl(int thumbSize) {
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
