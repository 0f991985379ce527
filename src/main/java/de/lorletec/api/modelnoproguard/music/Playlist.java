/*
 * Holds a playlist that Gson fills from the keys named in its annotations and that
 * Playlist$$Parcelable parcels via @Parcel; the getters turn the media thumbnail into a URL or an
 * id.
 */
package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.BasicTitleDescIdItem;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Playlist extends BasicTitleDescIdItem {
    @SerializedName("music_cnt")
    public int music_cnt;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * Caches the thumbnail URL for both getThumb overloads; whichever runs first fixes the value,
     * and later calls return it whatever size is passed.
     */
    private transient String thumbUrl;

    // transient, not part of the response data
    public transient boolean isPlaying;
    public transient ArrayList<Song> songs;

    public String getThumb(ImageSize size) {
        if (thumbUrl == null) {
            if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)) {
                // An empty string, not null, marks a missing thumbnail, so the cache is not
                // recomputed on each call.
                thumbUrl = "";
            } else {
                thumbUrl = MediaUtils.getImageUrlForSize(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int) media.thumb.width, (int) media.thumb.height, size);
            }
        }
        return thumbUrl;
    }

    /**
     * Returns an empty string when media, its thumb or the thumb id is missing.
     */
    public String getThumbId() {
        if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)) {
            return "";
        }
        return media.thumb.cloudinary_id;
    }

    public String getThumb(int size) {
        if (thumbUrl == null) {
            if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)) {
                thumbUrl = "";
            } else {
                thumbUrl = MediaUtils.getJpgImageUrl(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int) media.thumb.width, (int) media.thumb.height, size, size);
            }
        }
        return thumbUrl;
    }

}
