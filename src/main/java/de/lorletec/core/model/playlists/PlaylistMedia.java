/*
 * One media entry of a playlist, which builds its thumbnail, video and audio URLs through
 * MediaUtils.
 */
package de.lorletec.core.model.playlists;

import de.lorletec.common.utils.Empty;
import de.lorletec.utils.MediaUtils;

import org.parceler.Parcel;

@Parcel
public class PlaylistMedia {

    public String id;
    public float duration;
    public String training_tips;
    public String attention;
    public String title;
    public String source;
    public String cloudinary_name;
    public String cloudinary_id;
    public int width;
    public int height;

    /**
     * Returns null, not an empty string, when there is no cloudinary_id.
     */
    public String getThumb() {
        if (Empty.isEmpty(cloudinary_id)) return null;
        return MediaUtils.buildDefaultVideoUrl(cloudinary_name, cloudinary_id, width, height);
    }

    /**
     * Without a cloudinary_id, the raw source is passed through MediaUtils.toCdnUrl; getAudioUrl
     * does the same.
     */
    public String getVideoUrl() {
        if (Empty.isEmpty(cloudinary_id)) {
            return MediaUtils.toCdnUrl(source);
        }
        return MediaUtils.buildDefaultMp4Url(cloudinary_name, cloudinary_id);
    }

    public String getAudioUrl() {
        if (Empty.isEmpty(cloudinary_id)) {
            return MediaUtils.toCdnUrl(source);
        }
        return MediaUtils.buildAudioUrl(cloudinary_name, cloudinary_id);
    }
}
