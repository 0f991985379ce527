/*
 * Builds CDN delivery URLs for images, videos, video thumbnails and audio from a cloud name and a
 * public id. Each builder resolves the cloud name through getCloudName, adds an optional size
 * segment, and passes the result through onMediaHost so the "media.host" property can redirect it.
 * Most image helpers funnel into buildImageUrl, while getScaledImageUrl builds its own segment
 * without comparing against the original size. getCachedImageUrl memoises its JPG result in a
 * static map shared by all threads. Every builder returns null for an empty public id.
 */
package de.lorletec.common.utils;

import de.lorletec.common.images.ImageSize;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class MediaUtils {

    /**
     * Maps the cache key to a URL that has already been through onMediaHost. Nothing in this class
     * removes entries, so a later change to media.host does not alter URLs cached before it.
     */
    private static ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<>();

    private static final String CLOUDINARY_SERVER = "cdn.media.example";

    public static String getAudioUrl(String cloudName, String publicId) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }
        // Always an mp3 delivery format, over https like the image and video URLs.
        return onMediaHost(String.format("https://%s/%s/video/upload/f_%s/%s.mp3", CLOUDINARY_SERVER, getCloudName(cloudName), "mp3", publicId));
    }

    /**
     * A built CDN URL as it is, or with the "media.host" setting (e.g. this machine's stand-in) the
     * same path on that host over plain http.
     */
    public static String onMediaHost(String url) {
        String host = System.getProperty("media.host");
        return host == null || url == null ? url : url.replaceFirst("^https?://[^/]+", "http://" + host);
    }

    public static String getCachedImageUrl(String publicId, String cloudName, String indoorTag, int width,
                                           int height, int size) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }

        // The key combines cloud name, publicId, tag and size, so each image keeps its own URL.
        String cacheId = getCloudName(cloudName) + "/" + publicId + "|" + indoorTag + "|" + size;
        // The get and the put are separate steps, so two threads may both build the URL, and the
        // later put replaces the first.
        String url = urlCache.get(cacheId);
        if (url == null) {
            // width and height act as the original size and size as both requested sides, so a
            // side is limited only where size is smaller than it. The null check matters because
            // ConcurrentHashMap rejects null values.
            url = getJpgImageUrl(cloudName, publicId, width, height, size, size);
            if (url != null) {
                urlCache.put(cacheId, url);
            }
        }
        return url;
    }

    public static String buildImageUrl(String cloudName, String publicId, int originalWidth, int originalHeight,
                                       int reqWidth, int reqHeight, String ending) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }

        String crop = "";
        // A side is limited only when it is requested and smaller than the original. Original
        // 1920x1080 with a 960x0 request gives "/c_limit,w_960", and with 960x540 it gives
        // "/c_limit,w_960,h_540". An original side of 0 never passes the check, so the zero-size
        // helpers below get the untransformed URL.
        if (reqWidth > 0 || reqHeight > 0) {
            if (reqWidth > 0 && reqWidth < originalWidth) {
                crop += String.format(Locale.ROOT, "w_%d", reqWidth);
            }
            if (reqHeight > 0 && reqHeight < originalHeight) {
                crop += (crop.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", reqHeight);
            }

            if (!Empty.isEmptyString(crop)) {
                crop = "/c_limit," + crop;
            }
        }
        return onMediaHost("https://" + CLOUDINARY_SERVER + "/" + getCloudName(cloudName) + "/image/upload" + crop + "/" + publicId +
                ending);
    }

    /**
     * use pre-defined image sizes
     */
    public static String getImageUrlForSize(String cloudName, String publicId, int originalWidth,
                                            int originalHeight, ImageSize size) {
        // Without a preset size, a 960x540 limit is used.
        if (size == null) {
            return MediaUtils.getJpgImageUrl(cloudName, publicId, originalWidth, originalHeight, 960, 540);
        } else {
            return MediaUtils.getJpgImageUrl(cloudName, publicId, originalWidth, originalHeight, size.width, size.height);
        }
    }

    public static String getScaledImageUrl(String cloudName, String publicId, int targetWidth, int targetHeight) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }

        String ending = ".jpg";
        String crop = "";
        // Any positive target is applied, for example 300x0 gives "/c_limit,w_300".
        if (targetWidth > 0) {
            crop += String.format(Locale.ROOT, "w_%d", targetWidth);
        }
        if (targetHeight > 0) {
            crop += (crop.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", targetHeight);
        }

        if (!Empty.isEmptyString(crop)) {
            crop = "/c_limit," + crop;
        }
        return onMediaHost("https://" + CLOUDINARY_SERVER + "/" + getCloudName(cloudName) + "/image/upload" + crop + "/" +
                publicId +
                ending);
    }

    public static String getVideoThumbnailUrl(String cloudName, String publicId, int originalWidth, int originalHeight,
                                              int targetWidth, int targetHeight, int second) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }

        String filter = "";
        // The filter keeps a trailing comma so it joins the start offset. A limit of 640 on a
        // 1280-wide original at second 5 gives "video/upload/c_limit,w_640,so_5/id.jpg"; with no
        // limit the path is "video/upload/so_5/id.jpg".
        if (targetWidth > 0 || targetHeight > 0) {
            if (targetWidth > 0 && targetWidth < originalWidth) {
                filter += String.format(Locale.ROOT, "w_%d", targetWidth);
            }
            if (targetHeight > 0 && targetHeight < originalHeight) {
                filter += (filter.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", targetHeight);
            }

            if (!Empty.isEmptyString(filter)) {
                filter = "c_limit," + filter + ",";
            }
        }
        return onMediaHost("https://" + CLOUDINARY_SERVER + "/" + getCloudName(cloudName) + "/video/upload/" + filter
                + "so_" + second + "/" + publicId + ".jpg");
    }

    public static String getVideoUrl(String cloudName, String publicId) {
        if (Empty.isEmptyString(publicId)) {
            return null;
        }
        // Requests an MP4 with AAC audio and H.264 baseline 3.0 video.
        return onMediaHost(String.format("https://%s/%s/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0/%s.mp4",
                CLOUDINARY_SERVER, getCloudName(cloudName), publicId));
    }

    public static String getCloudName(String cloudName) {
        // A blank value or the text "null" in any letter case, such as "NULL", falls back to
        // "appmaker".
        if (Empty.isEmptyString(cloudName) || cloudName.toLowerCase().equals("null")) {
            return "appmaker";
        }
        return cloudName;
    }

    public static String getAppmakerImageUrl(String publicId) {
        // All sizes are 0, so no c_limit segment is added and the full-size JPG is returned;
        // getImageUrl and getPngImageUrl below work the same way.
        return getJpgImageUrl("appmaker", publicId, 0, 0, 0, 0);
    }

    public static String getImageUrl(String cloudName, String publicId) {
        return getJpgImageUrl(cloudName, publicId, 0, 0, 0, 0);
    }

    public static String getJpgImageUrl(String cloudName, String publicId, int originalWidth, int originalHeight,
                                        int reqWidth, int reqHeight) {
        return buildImageUrl(cloudName, publicId, originalWidth, originalHeight, reqWidth, reqHeight, ".jpg");
    }

    public static String getPngImageUrl(String cloudName, String publicId) {
        return buildImageUrl(cloudName, publicId, 0, 0, 0, 0, ".png");
    }
}
