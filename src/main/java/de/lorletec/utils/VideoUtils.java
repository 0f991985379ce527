/*
 * Builds Cloudinary URLs for a video's poster image and for an mp4 stream, and opens the
 * full-screen player for an activity. Both URL builders request the video resource type, apply a
 * Transformation, optionally switch the cloud name, and pass the result through
 * MediaUtils.toCdnUrl.
 */
package de.lorletec.utils;

import android.app.Activity;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.Url;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;

public class VideoUtils {
    /**
     * @return cloudinary url for video thumbnail, image ending
     */
    public static String getThumbnailUrl(Cloudinary c, String publicId, String url) {
        // Takes the frame at offset 0 and limits it to fit within 960 by 540 without upscaling.
        Url u = c.url().resourceType("video").transformation(
                new Transformation().startOffset(.0f).width(960).height(540).crop("limit")
        );
        // The url argument replaces the cloud name of the configured Cloudinary instance when it
        // is non-empty.
        if (!Empty.isNullOrEmpty(url)) {
            u = u.cloudName(url);
        }
        // Adding the jpg extension asks Cloudinary for a still image of the video rather than the
        // video itself.
        return MediaUtils.toCdnUrl(u.generate(publicId) + ".jpg");
    }

    /**
     * @return cloudinary url for video, mp4 ending
     */
    public static String getVideoUrl(Cloudinary c, String publicId, String url) {
        // A null Cloudinary instance or an empty public id yields "" instead of a URL.
        if (c != null && !Empty.isNullOrEmpty(publicId)) {
            Url u = c.url().resourceType("video")
                     .transformation(new Transformation()
                                             .videoCodec("h264:baseline:3.0")
                                             .audioCodec("aac")
                                             .fetchFormat("mp4"));
            if (!Empty.isNullOrEmpty(url)) {
                u = u.cloudName(url);
            }
            url = u.generate(publicId);
            // The suffix is added only when missing, so a generated URL that already ends in .mp4
            // is not doubled.
            url = url.endsWith(".mp4") ? url : (url + ".mp4");
            return MediaUtils.toCdnUrl(url);
        }
        return "";
    }

    /**
     * starts video player activity based on userActivity object
     */
    public static void openVideoPlayer(Activity activity, UserActivity activity_) {
        if (activity_ != null) {
            // The media target is preferred, and the plain video is used only when the target is
            // null.
            FullScreenPlayerActivity.startForResult(activity, activity_, (activity_.getSafeMedia().getTarget() != null) ? activity_.getSafeMedia().getTarget() : activity_.getSafeMedia().getVideo());
        }
    }
}
