package de.lorletec.api.modelnoproguard.routine;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;

import java.util.List;

import org.parceler.Parcel;

/**
 * One routine that can also stand in for its own reminder; isReminder decides which set of texts
 * and media the getters return.
 */
@Parcel
public class Routine {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("routine_category")
    public String routine_category;

    @SerializedName("short_desc")
    public String short_desc;

    @SerializedName("desc")
    public String desc;

    /**
     * Set from outside as a cache by RoutineCarousel.getAndSetThumbUrl; it is not part of the
     * JSON.
     */
    public String listThumb;

    @SerializedName("media")
    public MediaContainerRoutine media;

    @SerializedName("publish")
    public List<RoutinePublish> publish;

    @SerializedName("reminder")
    public boolean reminder;

    @SerializedName("reminder_title")
    public String reminder_title;

    @SerializedName("reminder_text")
    public String reminder_text;

    @SerializedName("short_reminder_text")
    public String short_reminder_text;

    @SerializedName("reminder_interval")
    public List<Integer> reminder_interval;

    @SerializedName("notification_media")
    public MediaContainerRoutine notification_media;

    /**
     * Client-side flag, not read from JSON; it switches the getters below to the reminder fields.
     */
    public boolean isReminder;

    public String getIconUrl() {
        if (media == null) {
            return null;
        }
        return media.getIconUrl();
    }

    public Routine(String title) {
        this.title = title;
    }

    public Routine() {
    }

    public String getTitle() {
        // No fallback: in reminder mode a null reminder_title is returned as is, and title is not
        // used.
        return isReminder ? reminder_title : title;
    }

    public String getShortDesc() {
        return isReminder ? short_reminder_text : short_desc;
    }

    public String getDesc() {
        return isReminder ? reminder_text : desc;
    }

    /**
     * could contain HTML tags
     * (only in reminders)
     */
    @Deprecated
    public Spanned getShortDescHtml() {
        // Only gives a result in reminder mode with no short text, showing the full reminder text
        // as HTML; every other case returns null.
        if (isReminder && Empty.isStringEmpty(short_reminder_text) && !Empty.isStringEmpty(reminder_text)) {
            return Html.fromHtml(reminder_text);
        }
        return null;
    }

    /**
     * goes through media container and check reminder/nonreminder paths and
     * will return it if one of the values are not empty
     */
    public String getImageUrl(ImageSize size) {
        String url = null;
        if (isReminder && notification_media != null) {
            url = notification_media.getImageUrl(size, 0);
        }

        // Empty.e treats an empty string like null, so an empty reminder URL also falls back to
        // the routine media.
        if (Empty.isStringEmpty(url) && media != null) {
            // try with not reminder path
            url = media.getImageUrl(size, 0);
        }

        return url;
    }


    /**
     * The size argument is ignored; both lookups pass null, so the container picks the size.
     */
    public String getReminderThumbUrl(ImageSize size) {
        String url = null;
        if (isReminder && notification_media != null) {
            url = notification_media.getImageUrl(null, 0);
        }

        if (Empty.isStringEmpty(url) && media != null) {
            url = media.getImageUrl(null, 0);
        }

        return url;
    }


    /**
     * goes through media container and check reminder/nonreminder paths and
     * will return it if one of the values are not empty
     */
    public String getVideoUrl() {
        String url = null;
        if (isReminder && notification_media != null) {
            url = notification_media.getVideoUrl();
        }

        if (Empty.isStringEmpty(url)) {
            if (media != null) {
                // try with not reminder path
                url = media.getVideoUrl();
            }
        }

        return url;
    }

    /**
     * takes the reminder media in reminder mode, otherwise the routine media
     *
     * @return the image, or else the video
     */
    public MediaSimple getImageForStreams(ImageSize size) {
        // Reminder mode never falls back to the routine media here, unlike getImageUrl; a missing
        // notification_media gives null.
        if (isReminder) {
            if (notification_media != null) {
                MediaSimple image = notification_media.image;
                if (image != null) {
                    // contains reminder image object
                    return image;
                }

                // otherwise check reminder_video
                MediaSimple video = notification_media.video;
                if (video != null) {
                    // derive the video thumb from video_image
                    MediaSimple thumb = notification_media.video_image;
                    if (thumb != null) {
                        // This sets the thumb on the shared video object, so later calls see it;
                        // an existing thumb on video_image leaves video untouched.
                        if (thumb.thumb == null) {
                            video.thumb = thumb.getThumb(size, 0);
                        }
                        return notification_media.video;
                    }
                    // we have at least here a video available
                    return video;
                }
            }
        } else if (media != null) {
            MediaSimple image = media.image;
            if (image != null) {
                return image;
            }
            // otherwise check video
            MediaSimple video = media.video;
            if (video != null) {
                // derive the video thumb from video_image
                MediaSimple thumb = media.video_image;
                if (thumb != null) {
                    if (thumb.thumb == null) {
                        video.thumb = thumb.getThumb(size, 0);
                    }
                    return media.video;
                }
                // we have at least here a video available
                return video;
            }
        }
        return null;
    }

    /**
     * goes through media container and check reminder/nonreminder paths and
     * will return it if one of the values are not empty
     */
    public String getVideoThumbUrl(ImageSize size) {
        String url = null;
        // Index 1 here, where the other lookups use index 0. Each path is only tried when that
        // container has a video.
        if (isReminder && notification_media != null && notification_media.video != null) {
            url = notification_media.getVideoThumbUrl(size, 1);
        }
        if (Empty.isStringEmpty(url) && media != null && media.video != null) {
            url = media.getVideoThumbUrl(size, 1);
        }
        return url;
    }
}
