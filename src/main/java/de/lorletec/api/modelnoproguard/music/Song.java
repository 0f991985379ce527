/*
 * Holds a song that Gson fills and Song$$Parcelable parcels, and derives display text, thumbnail
 * and audio URLs and a formatted duration from its fields.
 */
package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.BasicTitleDescIdItem;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import org.parceler.Parcel;

@Parcel
public class Song extends BasicTitleDescIdItem {
    @SerializedName("artist")
    public String artist;

    @SerializedName("duration")
    public float duration;

    @SerializedName("media")
    public MediaContainerSimple media;

    // transient, not part of the response data
    public transient boolean isPlaying;
    public transient int index;
    /**
     * Shared cache for both getThumb overloads; the first call fixes the URL for later calls
     * regardless of size, and an empty string means no thumbnail.
     */
    public transient String thumbUrl;

    /**
     * Joins artist and title as "artist - title", so "A" and "B" give "A - B". When one is empty
     * the other is returned alone, and title is returned when both are empty.
     */
    public CharSequence getRepresentation(){
        if(Empty.isEmpty(artist)){
            return title;
        }
        if(Empty.isEmpty(title)){
            return artist;
        }
        return artist + " - " + title;
    }

    public String getThumb(ImageSize size){
        if(thumbUrl==null){
            if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)){
                thumbUrl = "";
            }else{
                thumbUrl = MediaUtils.getImageUrlForSize(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int) media.thumb.width, (int) media.thumb.height, size);
            }
        }
        return thumbUrl;
    }

    public String getThumbId(){
        if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)){
            // Unlike Playlist, which gives an empty string, this returns null when no thumbnail id
            // exists.
            return null;
        }
        return media.thumb.cloudinary_id;
    }

    public String getUrl(){
        if (media == null || media.audio == null || Empty.isEmpty(media.audio.cloudinary_id)){
            // Null when media, its audio or the audio id is missing.
            return null;
        }
        return MediaUtils.getAudioUrl(null, media.audio.cloudinary_id);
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

    public String getDuration(){
        return DateUtils.formatDurationSeconds(duration);
    }

    @Override
    public String toString() {
        // May return null when the song has no title.
        return title;
    }


}
