/*
 * A plain holder for a video's url, thumbnail, title, notes and duration. It is filled either from
 * a url alone, leaving the other fields null or 0, or from a PlaylistMedia.
 */
package de.lorletec.core.model;

import de.lorletec.core.model.playlists.PlaylistMedia;

public class VideoSimple {
    public String url;

    public String thumbUrl;

    public String title;

    public String attention;

    public String training_tips;

    public int duration;

    public VideoSimple(String url){
        this.url = url;
    }

    public VideoSimple(PlaylistMedia media) {
        this.url = media.getVideoUrl();
        this.thumbUrl = media.getThumb();
        this.title = media.title;
        this.attention = media.attention;
        this.training_tips = media.training_tips;
        // The media duration is narrowed to int by this cast.
        this.duration = (int) media.duration;
    }
}
