/*
 * Turns media records from containers, user activities and lightweight media objects into image,
 * thumbnail, video, audio and YouTube URLs, and syncs social counters between Image and BaseModel.
 * Selection methods walk a priority order over a container's slots (photo, video, thumb, target,
 * cover, headers), and the order differs per method, so each one is its own contract. The chosen
 * Media goes to URL builders that assemble Cloudinary-style paths under MEDIA_CDN_HOST and pass
 * them through onMediaHost. When a record has no cloudinary id, its raw URL goes through toCdnUrl
 * instead. Several selectors change the Media they return by setting its media type, image size or
 * references, and a static concurrent map caches built thumbnail URLs under caller-chosen keys.
 */
package de.lorletec.utils;

import android.content.Context;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.MobileContent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.view.YouTubeActivity;
import de.sportcenter.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

import static de.lorletec.common.utils.MediaUtils.onMediaHost;

/**
 * Utility methods for media and image URLs.
 */
public class MediaUtils {

    /**
     * Host placed in every built URL, and the replacement for "res.cloudinary.com" in toCdnUrl
     * when no "media.host" system property is set.
     */
    private static final String MEDIA_CDN_HOST = "cdn.media-host.example";

    /**
     * Activity types for which getActivityTargetId may return the target id; filled once in the
     * static block below. The set is public and mutable, so any addition changes that method's
     * result.
     */
    public static final HashSet<ActivityType> socialActivityTypes = new HashSet<>(3);
    /**
     * Shared by getCachedThumbUrl, getCachedContainerUrlSized and getCachedUrl; each appends a
     * size part to the caller's key, so key prefixes must stay distinct across all three. Entries
     * are only ever added in this class, never removed.
     */
    private static ConcurrentHashMap<String, String> thumbCache;

    static {
        socialActivityTypes.add(ActivityType.LIKE);
        socialActivityTypes.add(ActivityType.SHARE);
        socialActivityTypes.add(ActivityType.RATE);
        thumbCache = new ConcurrentHashMap<>();
    }

    /**
     * Builds a cloudinary video thumb URL.
     *
     * @param cloudinaryName the cloud name
     * @param cloudinaryId a video id
     * @param videoWidth required for orientation
     * @param videoHeight required for orientation
     * @param imageSize if null a size of 960x540 is used
     */
    public static String buildVideoUrl(String cloudinaryName, String cloudinaryId, int videoWidth, int videoHeight,
                                       ImageSize imageSize) {
        // A null size falls back to a 960x540 thumb with depth 0; getVideoUrl, by contrast, passes
        // 0x0 for a null size.
        if (imageSize == null) {
            return buildCloudinaryUrl(cloudinaryName, cloudinaryId, videoWidth, videoHeight, 960, 540, 0);
        }
        return buildCloudinaryUrl(cloudinaryName, cloudinaryId, videoWidth, videoHeight, imageSize.width,
                imageSize.height, imageSize.depth);
    }

    /**
     * Returns "" rather than null when nothing is found, unlike getContainerImageUrl.
     */
    @Deprecated
    public static String getContainerThumbUrl(MediaContainer mediaContainer, ImageSize imageSize) {
        if (mediaContainer == null) return "";
        Media media = null;
        // Priority: first header, thumbReal, photo, video, target, cover, then the container's
        // main media URL; the first non-null slot wins even if its own URL turns out empty.
        if (!Empty.isEmptyList(mediaContainer.getHeaders())) {
            media = mediaContainer.getHeaders().get(0);
        } else if (mediaContainer.getThumbReal() != null) {
            media = mediaContainer.getThumbReal();
        } else if (mediaContainer.getPhoto() != null) {
            media = mediaContainer.getPhoto();
        } else if (mediaContainer.getVideo() != null) {
            media = mediaContainer.getVideo();
        } else if (mediaContainer.getTarget() != null) {
            media = mediaContainer.getTarget();
        } else if (mediaContainer.getCover() != null) {
            media = mediaContainer.getCover();
        } else if (!Empty.isEmpty(mediaContainer.getMainMediaUrl())) {
            return normalizeImageUrl(mediaContainer.getMainMediaUrl(), false);
        } else {
            return "";
        }
        // Stores the requested size on the shared Media object itself, so later getImageUrl calls
        // on the same object see this size too.
        media.setImageSize(imageSize);
        // Both flags are false; with parseYoutube false, normalizeImageUrl appends ".jpg" when it
        // is missing.
        return normalizeImageUrl(media.getImageUrl(false, false), false);
    }

    /**
     * The activity must be non-null, as it is dereferenced at once. Order: photo, thumb, target,
     * first header, cover, an UPLOAD reference target of type "media", a like/share/rate
     * reference's own media target, and finally the video; null when all are absent.
     */
    public static Media getActivityPhoto(UserActivity activity) {
        Media media = null;
        if (activity.getSafeMedia().getPhoto() != null) {
            media = activity.getSafeMedia().getPhoto();
        } else if (activity.getSafeMedia().getThumb() != null) {
            media = activity.getSafeMedia().getThumb();
        } else if (activity.getSafeMedia().getTarget() != null) {
            media = activity.getSafeMedia().getTarget();
            // Only the target branch is retyped as video here; the video branch at the end is
            // returned with whatever type it already had.
            if (activity.hasVideo()) {
                media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            }
        } else if (!Empty.isEmptyList(activity.getSafeMedia().getHeaders())) {
            media = activity.getSafeMedia().getHeaders().get(0);
        } else if (activity.getSafeMedia().getCover() != null) {
            media = activity.getSafeMedia().getCover();
        } else if (activity.getActivityType() != null
                && activity.getActivityType().equals(ActivityType.UPLOAD)
                && activity.getReferences() != null
                && activity.getReferences().getTarget() != null
                && activity.getReferences().getTarget().getType().equals("media")) {
            media = (Media) activity.getReferences().getTarget();
        } else if (activity.getActivityType() != null
                && (activity.getActivityType().equals(ActivityType.LIKE)
                || activity.getActivityType().equals(ActivityType.SHARE)
                || activity.getActivityType().equals(ActivityType.RATE))
                && activity.getReferences() != null
                && activity.getReferences().getTarget() instanceof UserActivity) {
            // For like/share/rate the reference target is used only when it is a UserActivity; its
            // media container is read through getSafeMedia.
            media = ((UserActivity) activity.getReferences().getTarget()).getSafeMedia().getTarget();
        } else if (activity.getSafeMedia().getVideo() != null) {
            media = activity.getSafeMedia().getVideo();
        }
        // The chosen media inherits the activity's references only if it has none, so references
        // already on the media are kept.
        if (media != null && media.getReferences() == null && activity.getReferences() != null) {
            media.setReferences(activity.getReferences());
        }

        return media;
    }

    /**
     * Picks a {@link Media} (video or photo) from a {@link MediaContainer}.
     *
     * @param mediaContainer
     * @param checkMax         if true the thumb is preferred over the photo
     */
    public static Media getContainerMedia(MediaContainer mediaContainer, boolean checkMax) {
        if (mediaContainer == null) return null;
        // checkMax only moves the thumb ahead of photo and video; target, cover and header
        // fallbacks keep the same order in both branches. Example: a container with a thumb and a
        // photo yields the thumb when checkMax is true and the photo when false.
        if (checkMax) {
            // 1st the thumb
            if (mediaContainer.getThumb() != null) {
                return mediaContainer.getThumb();
            }
            // 2nd the photo
            if (mediaContainer.getPhoto() != null) {
                return mediaContainer.getPhoto();
            }

            // 3rd the video
            if (mediaContainer.getVideo() != null) {
                Media media = mediaContainer.getVideo();
                // Marks the shared video media as VIDEO so later isVideo checks, such as in
                // getContainerImageUrlForSize, take the video path.
                media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
                return media;
            } else if (mediaContainer.getTarget() != null) {
                return mediaContainer.getTarget();
            } else if (mediaContainer.getCover() != null) {
                return mediaContainer.getCover();
            } else if (!Empty.isEmptyList(mediaContainer.getHeaders())) {
                return mediaContainer.getHeaders().get(0);
            }
        } else {
            // 1st the photo
            if (mediaContainer.getPhoto() != null) {
                return mediaContainer.getPhoto();
            }

            // 2nd the video
            if (mediaContainer.getVideo() != null) {
                Media media = mediaContainer.getVideo();
                media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
                return media;
            } else if (mediaContainer.getThumb() != null) {
                return mediaContainer.getThumb();
            } else if (mediaContainer.getTarget() != null) {
                return mediaContainer.getTarget();
            } else if (mediaContainer.getCover() != null) {
                return mediaContainer.getCover();
            } else if (!Empty.isEmptyList(mediaContainer.getHeaders())) {
                return mediaContainer.getHeaders().get(0);
            }
        }

        // Null when every slot is empty; headers count only if the list is non-empty.
        return null;
    }

    /**
     * Extracts the media from the photo, video, thumb, cover, header or references.
     *
     * @param activity
     *            the initial activity
     * @return {@link Media} or {@code null}
     */
    public static Media getActivityMedia(UserActivity activity) {
        if (activity == null) return null;

        // Priority differs from getActivityPhoto: photo, video, thumb, cover, first header, then
        // the reference target. The video is returned without being retyped.
        MediaContainer media = activity.getSafeMedia();
        if (media.getPhoto() != null) {
            return media.getPhoto();
        }
        if (media.getVideo() != null) {
            return media.getVideo();
        }
        if (media.getThumb() != null) {
            return media.getThumb();
        }
        if (media.getCover() != null) {
            return media.getCover();
        }
        if (!Empty.isEmptyList(media.getHeaders())) {
            return media.getHeaders().get(0);
        }

        // The container's own target is read only when the activity has no references; with
        // references present but a null target or another type, the result is null. An "activity"
        // target recurses, so a chain of activities referencing activities is walked until one
        // carries media.
        if (activity.getReferences() != null) {
            BaseModel model = activity.getReferences().getTarget();
            if (model != null) {
                if (model.getType().equals("media")) {
                    return (Media) model;
                }
                if (model.getType().equals("activity")) {
                    return getActivityMedia((UserActivity) model);
                }
            }
        } else if (media.getTarget() != null) {
            return media.getTarget();
        }
        return null;
    }

    @Deprecated
    public static String getContainerAvatarUrl(MediaContainer mediaContainer) {
        // avatar true routes each slot through getAvatarImageUrl; ".jpg" is still appended because
        // parseYoutube is false.
        return getContainerImageUrl(mediaContainer, true, false, false);
    }

    public static String getContainerImageUrl(MediaContainer container) {
        return getContainerImageUrl(container, false, false, false);
    }

    /**
     * parseYoutube true skips the ".jpg" suffix; avatar and checkThumb stay false.
     */
    public static String getContainerUrlWithAvatar(MediaContainer container,
                                                   boolean parseYoutube) {
        return getContainerImageUrl(container, false, false, parseYoutube);
    }

    /**
     * Extracts an image url out of container.
     *
     * @param avatar if true the avatar url of the media is taken
     * @param checkThumb passed to the media image url
     * @param parseYoutube passed to the media image url; if false ".jpg" is appended
     * @return url of image or {@code null}
     */
    public static String getContainerImageUrl(MediaContainer mediaContainer, boolean avatar,
                                              boolean checkThumb, boolean parseYoutube) {
        String url = null;
        if (mediaContainer == null) {
            return null;
        }
        // Order: photo, video, thumb, target, cover, then the main media URL, which is normalized
        // like the others. If the chosen media yields a null URL, normalizeImageUrl passes it
        // through and the method returns null without trying later slots.
        if (mediaContainer.getPhoto() != null) {
            Media photo = mediaContainer.getPhoto();
            url = avatar ? photo.getAvatarImageUrl() : photo.getImageUrl(checkThumb, parseYoutube);
        } else if (mediaContainer.getVideo() != null) {
            Media media = mediaContainer.getVideo();
            // Retypes the shared video media before asking for its URL so getImageUrl treats it as
            // a video.
            media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            url = avatar ? media.getAvatarImageUrl() : media.getImageUrl(checkThumb, parseYoutube);
        } else if (mediaContainer.getThumb() != null) {
            Media thumb = mediaContainer.getThumb();
            url = avatar ? thumb.getAvatarImageUrl() : thumb.getImageUrl(checkThumb, parseYoutube);
        } else if (mediaContainer.getTarget() != null) {
            Media target = mediaContainer.getTarget();
            url = avatar ? target.getAvatarImageUrl() : target.getImageUrl(checkThumb, parseYoutube);
        } else if (mediaContainer.getCover() != null) {
            Media cover = mediaContainer.getCover();
            url = avatar ? cover.getAvatarImageUrl() : cover.getImageUrl(checkThumb, parseYoutube);
        } else if (!Empty.isEmpty(mediaContainer.getMainMediaUrl())) {
            url = mediaContainer.getMainMediaUrl();
        } else {
            return null;
        }
        return normalizeImageUrl(url, parseYoutube);
    }

    /**
     * Extracts an image url out of the activity media or its referenced target.
     *
     * @param avatar passed to the media image url
     * @return url of image or {@code null}
     */
    private static String getActivityImageUrl(UserActivity activity, boolean avatar) {
        // Order: photo, video, thumb, cover, first header, reference target; the container target
        // is only a fallback further down. The avatar flag is forwarded as the first argument of
        // getImageUrl, the position getContainerImageUrl fills with checkThumb, and videos pass
        // true as the second argument. The result is not normalized.
        String url = null;
        MediaContainer container = activity.getSafeMedia();
        if (container.getPhoto() != null) {
            Media photo = container.getPhoto();
            url = photo.getImageUrl(avatar, false);
        } else if (container.getVideo() != null) {
            Media media = container.getVideo();
            media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            url = media.getImageUrl(avatar, true);
        } else if (container.getThumb() != null) {
            url = container.getThumb().getImageUrl(avatar, false);
        } else if (container.getCover() != null) {
            url = container.getCover().getImageUrl(avatar, false);
        } else if (!Empty.isEmptyList(container.getHeaders())) {
            // take first header
            url = container.getHeaders().get(0).getImageUrl(avatar, false);
        } else if (activity.getReferences() != null && activity.getReferences().getTarget() != null) {
            // A "media" target is used directly; an "activity" target recurses, so nested
            // references are followed until a URL is found.
            if (activity.getReferences().getTarget().getType().equals("media")) {
                url = ((Media) activity.getReferences().getTarget()).getImageUrl(avatar, false);
            } else if (activity.getReferences().getTarget().getType().equals("activity")) {
                url = getActivityImageUrl((UserActivity) activity.getReferences().getTarget(), avatar);
            }
        }
        // Runs after every branch, including when the chosen slot or the recursion produced an
        // empty URL, so the container target is the last resort; a video target passes true as the
        // second argument, as in the video branch above.
        if (Empty.isEmpty(url)) {
            Media media = container.getTarget();
            if (media != null) {
                if (media.isVideo()) {
                    url = media.getImageUrl(avatar, true);
                } else {
                    url = media.getImageUrl(avatar, false);
                }
            }
        }

        // May be null, or empty if the last media consulted gave an empty string.
        return url;
    }

    public static String getActivityImageUrl(UserActivity activity) {
        return getActivityImageUrl(activity, false);
    }

    public static String getActivityAvatarUrl(UserActivity activity) {
        return getActivityImageUrl(activity, true);
    }

    /**
     * Gets the id of activity - for like, share and rate activities targeting an activity the target id is returned.
     *
     * @param userActivity
     * @return
     */
    public static String getActivityTargetId(UserActivity userActivity) {
        if (userActivity == null) {
            return null;
        }
        // Example: a LIKE whose target id is "act42" returns "act42", while a LIKE on "med7" or
        // any UPLOAD returns the activity's own id. For the social types the target id must be
        // non-null, since startsWith is called on it.
        if (socialActivityTypes.contains(userActivity.getActivityType())
                && userActivity.getTargetId().startsWith("act")) {
            return userActivity.getTargetId();
        }
        return userActivity.getId();

    }

    @Deprecated
    public static String getContainerDefaultUrl(MediaContainer container) {
        // A null size leaves the chosen media's image size set to null, because
        // getContainerThumbUrl stores it on the media.
        return getContainerThumbUrl(container, null);
    }

    public static String getContainerThumbImage(MediaContainer container, ImageSize imageSize) {
        // checkMax true puts the thumb first.
        return getContainerImageUrlForSize(container, imageSize, true);
    }

    public static String getContainerImageUrlForSize(MediaContainer container,
                                                     ImageSize imageSize, boolean checkMax) {
        Media media = getContainerMedia(container, checkMax);
        // With no selectable media, the container's main media URL is returned as is, without
        // normalization or CDN rewriting; a null container gives null.
        if (media == null) {
            return container != null ? container.getMainMediaUrl() : null;
        }

        // Videos get a thumbnail URL from the common builder, 960x540 with depth 0 when no size is
        // given; images get a limit-only image URL, and no size means no transformation at all.
        if (media.isVideo()) {
            return imageSize != null
                    ? buildCloudinaryUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), imageSize.width, imageSize.height, imageSize.depth)
                    : buildCloudinaryUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 960, 540, 0);
        }

        return imageSize != null
                ? buildCloudinaryImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), imageSize.width, imageSize.height, null)
                : buildCloudinaryImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 0, 0, null);
    }

    public static String getMobileMediaUrl(MobileContent.MobileMedia mobileMedia) {
        // Without a cloudinary id the src URL is rewritten by toCdnUrl, so an empty src gives "";
        // otherwise all size and depth arguments are zero.
        return Empty.isEmpty(mobileMedia.getCloudinaryId()) ? toCdnUrl(mobileMedia.getSrc()) : buildCloudinaryUrl(mobileMedia.getCloudinaryName(), mobileMedia.getCloudinaryId(), 0, 0, 0, 0, 0);
    }

    public static String getMediaUrl(Media media, ImageSize imageSize) {
        if (media == null) {
            return null;
        }

        // Videos yield a thumbnail image, not a playable mp4; other media get a sized jpg.
        return media.isVideo() ? getVideoUrl(media, imageSize) : getMediaImageUrlForSize(media, imageSize);
    }

    /**
     * Extracts image url out of media - video and image is both considered.
     *
     * @return url of image or {@code null}
     */
    public static String getMediaDefaultUrl(Media media) {
        // parseYoutube false; getMediaUrlWithFlags shows the full four-flag call.
        return getMediaRawUrl(media, false);
    }

    /**
     * Extracts video thumb url out of media.
     */
    public static String getVideoUrl(Media media, ImageSize imageSize) {
        // media must be non-null here. Without a cloudinary id the raw image URL goes through
        // toCdnUrl, so an empty one becomes "".
        if (Empty.isEmpty(media.getCloudinaryId())) return toCdnUrl(media.getImageUrlRaw());

        return imageSize == null
                ? buildCloudinaryUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 0, 0, 0)
                : buildCloudinaryUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), imageSize.width, imageSize.height, imageSize.depth);
    }

    /**
     * Extracts size dependent video url out of media.
     */
    public static String getSizedVideoUrl(Media media, int width, int height) {
        // Same fallback as getVideoUrl, so media without a cloudinary id yields its image URL
        // rather than an mp4.
        if (Empty.isEmpty(media.getCloudinaryId())) {
            return toCdnUrl(media.getImageUrlRaw());
        }

        // Source dimensions come from the media, so the requested width and height only ever
        // shrink the video.
        return buildVideoMp4Url(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), width, height);
    }

    /**
     * Creates cloudinary image url.
     *
     * @param cloudName    used part of video / thumb / (or any) url.
     * @param cloudinaryId
     * @param srcWidth     source width, required for orientation
     * @param srcHeight    source height, required for orientation
     * @param dstWidth     chosen width
     * @param dstHeight    chosen height
     * @param extension    file extension, ".jpg" if empty
     */
    public static String buildCloudinaryImageUrl(String cloudName, String cloudinaryId, int srcWidth, int srcHeight, int dstWidth, int dstHeight, String extension) {
        // No id means no URL at all, rather than a URL with an empty id.
        if (Empty.isEmpty(cloudinaryId)) {
            return null;
        }

        if (Empty.isEmpty(extension)) {
            extension = ".jpg";
        }

        // An empty transformation leaves the path as ".../image/upload/<id><ext>".
        String transformation = "";
        // With an unknown source size (both 0), any positive target side is added as a limit.
        // Example: src 0x0, dst 300x0 gives "/c_limit,w_300". Negative targets pass the != 0 check
        // but are then skipped, leaving no transformation.
        if (srcWidth == 0 && srcHeight == 0 && (dstWidth != 0 || dstHeight != 0)) {
            if (dstWidth > 0) {
                transformation += String.format(Locale.ROOT, "w_%d", dstWidth);
            }

            if (dstHeight > 0) {
                transformation += (transformation.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", dstHeight);
            }

            transformation = Empty.isEmpty(transformation) ? transformation : "/c_limit," + transformation;
        } else if (dstWidth > 0 || dstHeight > 0) {
            if (dstWidth > 0 && dstWidth < srcWidth) {
                transformation += String.format(Locale.ROOT, "w_%d", dstWidth);
            }

            if (dstHeight > 0 && dstHeight < srcHeight) {
                transformation += (transformation.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", dstHeight);
            }

            transformation = Empty.isEmpty(transformation) ? transformation : "/c_limit," + transformation;
        }

        // Example: cloud "demo", id "abc" and transformation "/c_limit,w_960" give the path
        // "demo/image/upload/c_limit,w_960/abc.jpg" under MEDIA_CDN_HOST, which is then handed to
        // onMediaHost. A null or "null" cloud name becomes "appmaker" via getCloudName.
        return onMediaHost(String.format(Locale.ROOT, "https://%s/%s/image/upload%s/%s%s", MediaUtils.MEDIA_CDN_HOST, getCloudName(cloudName), transformation, cloudinaryId, extension));
    }

    /**
     * Creates cloudinary video thumb url.
     *
     * @param cloudName    used part of video / thumb / (or any) url.
     * @param cloudinaryId
     * @param width        video width, required for orientation
     * @param height       video height, required for orientation
     * @param thumbWidth   chosen thumb width
     * @param thumbHeight  chosen thumb height
     * @param depth        passed on to the common url builder
     */
    public static String buildCloudinaryUrl(String cloudName, String cloudinaryId, int width, int height, int thumbWidth, int thumbHeight, int depth) {
        // All sizing for video thumbs is left to the common library's getVideoThumbnailUrl;
        // nothing here inspects the arguments.
        return de.lorletec.common.utils.MediaUtils.getVideoThumbnailUrl(cloudName, cloudinaryId, width, height, thumbWidth, thumbHeight, depth);
    }

    /**
     * Extracts image url out of media - video and image is both considered.
     *
     * @return url of image or {@code null}
     */
    public static String getMediaRawUrl(Media media, boolean parseYoutube) {
        return getMediaUrlWithFlags(media, parseYoutube, false);
    }

    /**
     * Only called with webView false in this class; the first and last flags of the four-argument
     * getImageUrl are fixed to false.
     */
    private static String getMediaUrlWithFlags(Media media, boolean parseYoutube, boolean webView) {
        if (media != null) {
            return media.getImageUrl(false, parseYoutube, webView, false);
        }
        return null;
    }

    /**
     * Normalizes video or image url by truncating mp4 / mov, appending ".jpg" and switching to the CDN host.
     */
    public static String normalizeImageUrl(String url, boolean parseYoutube) {
        // null and "" are returned unchanged, so a null input gives null, unlike toCdnUrl.
        if (!Empty.isEmpty(url)) {
            // Both replace calls remove every occurrence in the string, not only the suffix;
            // "clip.mp4" becomes "clip", which then gets ".jpg".
            if (url.endsWith(".mp4") || url.endsWith(".mov")) {
                url = url.replace(".mp4", "").replace(".mov", "");
            }

            // Example: ".../upload/v.mp4" with parseYoutube false becomes ".../upload/v.jpg", and
            // then toCdnUrl swaps the Cloudinary host. With parseYoutube true no suffix is added.
            if (!parseYoutube && !url.endsWith(".jpg")) {
                url = url + ".jpg";
            }

            url = toCdnUrl(url);
        }

        return url;
    }

    private static String extractYoutubeId(String incompleteUrl) {
        // Takes the text between the last "/" and the first "?". Example: "x/watch/ID?t=5" gives
        // "ID". With no "?", a "?" before the last "/", or a null input, the call throws, and the
        // catch leaves "" as the result.
        String youtubeId = "";
        try {
            youtubeId = incompleteUrl.substring(incompleteUrl.lastIndexOf("/") + 1, incompleteUrl.indexOf("?"));
        } catch (Exception e) {
            // ignore
        }
        return youtubeId;
    }

    public static String getYoutubeThumbUrl(String youtubeURI) {
        // The extracted id replaces the "{0}" placeholder; a failed extraction leaves that path
        // segment empty.
        String YOUTUBE_THUMBNAIL_URL = "http://img.youtube.com/vi/{0}/0.jpg";
        return YOUTUBE_THUMBNAIL_URL.replace("{0}", extractYoutubeId(youtubeURI));
    }

    public static void openVideo(Context context, String youtubeId) {
        // An empty id opens nothing and only logs an error through Timber.
        if (!Empty.isEmpty(youtubeId)) {
            // Prefers the installed YouTube app and falls back to the in-app YouTubeActivity.
            if (SystemUtils.isYoutubeInstalled(context)) {
                SystemUtils.openYoutubeVideo(context, youtubeId);
            } else {
                YouTubeActivity.start(context, youtubeId);
            }
        } else {
            Timber.e(context.getString(R.string.error_occured_video_id_not_known));
        }
    }

    /**
     * Parameter order is (uri, context), the reverse of openVideo. A URL without "?" yields "" and
     * ends in the error log.
     */
    public static void openYoutubeVideo(String videoURI, Context context) {
        String youtubeId = extractYoutubeId(videoURI);
        openVideo(context, youtubeId);
    }

    public static void copyImageState(Image state, Image source) {
        // Copies the seven social fields from source onto state; a null on either side makes it a
        // no-op. hasImageChanged compares exactly these fields.
        if (state != null && source != null) {
            state.isLiked = source.isLiked;
            state.isShared = source.isShared;
            state.isRated = source.isRated;
            state.likeCount = source.likeCount;
            state.rateCount = source.rateCount;
            state.commentCount = source.commentCount;
            state.shareCount = source.shareCount;
        }
    }

    public static void copyImageToModel(BaseModel model, Image image) {
        if (model != null && image != null) {
            model.setLiked(image.isLiked);
            model.setShared(image.isShared);
            model.setRated(image.isRated);
            model.setLikeCount(image.likeCount);
            // The rating is read, its count overwritten and set back, so rateCount lands in the
            // model's rating object; hasModelChanged reads it back through getSafeRating.
            Rating rating = model.getSafeRating();
            rating.setCount(image.rateCount);
            model.setRating(rating);
            model.setCommentCount(image.commentCount);
            model.setShareCount(image.shareCount);
        }
    }

    /**
     * Creates cloudinary video mp4 url with fixed size and transformation string.
     *
     * @param cloudName        used part of video / thumb / (or any) url.
     * @param cloudinaryId
     * @param width            video width, required for orientation
     * @param height           video height, required for orientation
     * @param cloudinaryWidth
     * @param cloudinaryHeight
     */
    public static String buildVideoMp4Url(String cloudName, String cloudinaryId, int width, int height, int cloudinaryWidth, int cloudinaryHeight) {
        if (Empty.isEmpty(cloudinaryId)) {
            return null;
        }

        // Unlike buildCloudinaryImageUrl there is no unknown-source branch, so with width and
        // height 0 no limit is added. Example: getVideoUrlForSize with a null size on a 1920x1080
        // video asks for 1080x1920; only 1080 < 1920 holds, giving "/c_limit,w_1080".
        String transformation = "";
        if (cloudinaryWidth > 0 || cloudinaryHeight > 0) {
            if (cloudinaryWidth > 0 && cloudinaryWidth < width) {
                transformation += String.format(Locale.ROOT, "w_%d", cloudinaryWidth);
            }

            if (cloudinaryHeight > 0 && cloudinaryHeight < height) {
                transformation += (transformation.isEmpty() ? "" : ",") + String.format(Locale.ROOT, "h_%d", cloudinaryHeight);
            }

            transformation = Empty.isEmpty(transformation) ? transformation : "/c_limit," + transformation;
        }

        // The fixed codec and format segment comes before the optional limit, giving
        // ".../video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0/c_limit,w_1080/<id>.mp4" in the
        // example above.
        return onMediaHost(String.format(Locale.ROOT, "https://%s/%s/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0%s/%s.mp4", MediaUtils.MEDIA_CDN_HOST, getCloudName(cloudName), transformation, cloudinaryId));
    }

    public static String buildDefaultVideoUrl(String cloudName, String cloudinaryId, int width, int height) {
        // All thumb sizes and the depth are 0.
        return buildCloudinaryUrl(cloudName, cloudinaryId, width, height, 0, 0, 0);
    }

    public static String buildDefaultMp4Url(String cloudName, String cloudinaryId) {
        // The transformation starts with "/" because buildVideoUrlWithTransform inserts it right
        // after "upload" with no separator. It is the same segment as in buildVideoMp4Url, but
        // never with a size limit.
        return buildVideoUrlWithTransform(cloudName, cloudinaryId, "/ac_aac,f_mp4,vc_h264:baseline:3.0");
    }

    /**
     * Builds complete video url.
     *
     * @param cloudName
     * @param cloudinaryId
     * @param transformation includes leading slash
     */
    public static String buildVideoUrlWithTransform(
            String cloudName,
            String cloudinaryId,
            String transformation) {
        if (Empty.isEmpty(cloudinaryId)) {
            return null;
        }

        // A null transformation yields the plain ".../video/upload/<id>.mp4".
        if (transformation == null) {
            transformation = "";
        }

        return onMediaHost(String.format("https://%s/%s/video/upload%s/%s.mp4", MediaUtils.MEDIA_CDN_HOST, getCloudName(cloudName), transformation, cloudinaryId));
    }

    /**
     * Builds cloudinary audio url.
     *
     * @param cloudName
     * @param cloudinaryId
     */
    public static String buildAudioUrl(String cloudName, String cloudinaryId) {
        // Audio is built on the video upload path, with an f_mp3 format step and a ".mp3"
        // extension.
        if (Empty.isEmpty(cloudinaryId)) {
            return null;
        }

        // Like the other builders, this URL uses https.
        return onMediaHost(String.format("https://%s/%s/video/upload/f_%s/%s.mp3", MediaUtils.MEDIA_CDN_HOST, getCloudName(cloudName), "mp3", cloudinaryId));
    }

    /**
     * Extracts size dependent video url. For null size a limit of 1080x1920 is used, otherwise the given
     * image size.
     *
     * @param size
     */
    public static String getVideoUrlForSize(String cloudName, String cloudinaryId, int width, int height, ImageSize size) {
        // The 1080x1920 fallback is a limit, not a target: buildVideoMp4Url applies only the sides
        // that are smaller than the source.
        if (size == null) {
            return buildVideoMp4Url(cloudName, cloudinaryId, width, height, 1080, 1920);
        }
        return buildVideoMp4Url(cloudName, cloudinaryId, width, height, size.width, size.height);
    }

    /**
     * Creates cloudinary jpg url with specified size.
     */
    public static String getMediaImageUrlForSize(Media media, ImageSize size) {
        if (media == null) {
            return null;
        }

        // Without a cloudinary id the raw URL is CDN-rewritten, so the size is ignored and an
        // empty raw URL gives "".
        if (Empty.isEmpty(media.getCloudinaryId())) {
            return toCdnUrl(media.getImageUrlRaw());
        }

        // A null size gives the unsized jpg path.
        if (size == null) {
            return buildJpegUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 0, 0);
        }
        return buildJpegUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), size.width, size.height);
    }

    /**
     * See {@link #buildJpegUrl(String, String, int, int, int, int)}.
     */
    public static String getSizedJpegUrl(String cloudName, String cloudinaryId, int width, int height, ImageSize size) {
        if (size == null) {
            return buildJpegUrl(cloudName, cloudinaryId, width, height, 0, 0);
        }
        return buildJpegUrl(cloudName, cloudinaryId, width, height, size.width, size.height);
    }

    /**
     * Creates cloudinary jpg url with specified size.
     */
    public static String getMediaImageUrlSized(Media media, int width, int height) {
        if (media == null) {
            return null;
        }

        if (Empty.isEmpty(media.getCloudinaryId())) {
            return toCdnUrl(media.getImageUrlRaw());
        }

        return buildJpegUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), width, height);
    }

    /**
     * Returns "" for null or empty input, never null. Only the host substring is swapped; the rest
     * of the URL is kept. The "media.host" setting points the CDN at another host, e.g. this
     * machine's stand-in, which serves plain http.
     */
    public static String toCdnUrl(String url) {
        // Example: with no "media.host" property, a Cloudinary URL keeps its https scheme and its
        // "res.cloudinary.com" host becomes MEDIA_CDN_HOST. With the property set, an https
        // Cloudinary prefix is first turned into http and the host becomes the property value.
        // URLs without that host pass through unchanged.
        String host = System.getProperty("media.host");
        if (host != null && url != null) url = url.replace("https://res.cloudinary.com", "http://res.cloudinary.com");
        return Empty.isEmpty(url) ? "" : url.replace("res.cloudinary.com", host != null ? host : MEDIA_CDN_HOST);
    }

    public static String buildJpegUrl(String cloudName, String cloudinaryId, int width, int height, int dstWidth, int dstHeight) {
        // Forces ".jpg"; sizing follows buildCloudinaryImageUrl, so dst 0x0 yields an
        // untransformed URL.
        return buildCloudinaryImageUrl(cloudName, cloudinaryId, width, height, dstWidth, dstHeight, ".jpg");
    }

    public static String buildDefaultJpgUrl(String cloudName, String cloudinaryId) {
        // Source and target sizes of 0 mean no transformation, which gives the full-size original
        // as jpg.
        return buildJpegUrl(cloudName, cloudinaryId, 0, 0, 0, 0);
    }

    /**
     * Extracts square image url out of media.
     */
    public static String getSquareMediaUrl(Media media, int sampleWidth) {
        // Passes the same value as width and height limit; each side is still dropped if it is not
        // smaller than the source.
        return getMediaImageUrlSized(media, sampleWidth, sampleWidth);
    }

    /**
     * Builds a video thumb or jpg url from a cloudinary id.
     */
    public static String getImageUrlByFlag(String cloudinaryId, boolean isVideo, int sampleWidth, int sampleHeight) {
        // In the jpg branch the samples are passed as source size with target 0x0, so no
        // transformation is added and the samples have no effect; the null cloud name becomes
        // "appmaker" there. The video branch hands the samples to the common builder as video
        // width and height.
        if (Empty.isEmpty(cloudinaryId)) return null;
        return isVideo ? buildDefaultVideoUrl(null, cloudinaryId, sampleWidth, sampleHeight) :
                buildJpegUrl(null, cloudinaryId, sampleWidth, sampleHeight, 0, 0);
    }

    public static MediaSimple toMediaSimple(Media media, ImageSize size) {
        // A null media yields an empty MediaSimple rather than null.
        MediaSimple mediaSimple = new MediaSimple();
        if (media == null) return mediaSimple;
        mediaSimple.cloudinary_id = media.getCloudinaryId();
        mediaSimple.cloudinary_name = media.getCloudinaryName();
        mediaSimple.width = media.getWidth();
        mediaSimple.height = media.getHeight();
        // Videos get a 960x540 default thumb and the default mp4 as url; images get a limit-only
        // thumb (none without a size) and the full-size jpg as url. The stored width and height
        // are cast to int for the builders.
        if (media.isVideo()) {
            if (size != null) {
                mediaSimple.thumb = MediaUtils.buildCloudinaryUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, size.width, size.height, size.depth);
            } else {
                mediaSimple.thumb = MediaUtils.buildCloudinaryUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, 960, 540, 0);
            }
            mediaSimple.url = MediaUtils.buildDefaultMp4Url(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id);
        } else {
            if (size != null) {
                mediaSimple.thumb = MediaUtils.buildCloudinaryImageUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, size.width, size.height, null);
            } else {
                mediaSimple.thumb = MediaUtils.buildCloudinaryImageUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, 0, 0, null);
            }
            mediaSimple.url = MediaUtils.buildDefaultJpgUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id);
        }
        return mediaSimple;
    }

    /**
     * Gets the thumbnail url out of the container whereby the url is cached under specified key combined
     * with the size.
     */
    public static String getCachedThumbUrl(MediaContainerSimple mediaContainerSimple, String key, int shortAdjustment, int longAdjustment) {
        if (mediaContainerSimple == null) return null;
        // Example: key "feed" with 300 and 0 becomes "feed300_0". Only non-null URLs are cached,
        // so a container without a cloudinary id is recomputed on every call.
        key += shortAdjustment + "_" + longAdjustment;
        String url = thumbCache.get(key);
        if (url == null) {
            // The two adjustments are passed as target width and height to buildJpegUrl, so each
            // applies only if it is smaller than the media's size.
            url = MediaUtils.getSimpleImageUrl(mediaContainerSimple.getThumbHeaderOrMedia(), shortAdjustment, longAdjustment);
            if (url != null) {
                thumbCache.put(key, url);
            }
        }

        return url;
    }

    public static String getSimpleImageUrl(MediaSimple mediaSimple, int shortAdjustment, int longAdjustment) {
        if (mediaSimple == null) {
            return null;
        }

        if (Empty.isEmpty(mediaSimple.cloudinary_id)) {
            return null;
        }

        return buildJpegUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, shortAdjustment, longAdjustment);
    }

    public static String getSimpleSizedImageUrl(MediaSimple mediaSimple, ImageSize size) {
        if (mediaSimple == null) {
            return null;
        }

        if (Empty.isEmpty(mediaSimple.cloudinary_id)) {
            return null;
        }

        if (size == null) {
            return buildJpegUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, 0, 0);
        }

        return buildJpegUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, size.width, size.height);
    }

    /**
     * Gets the url of container whereby the thumb url is cached under specified key combined
     * with the sample length.
     */
    public static String getCachedContainerUrl(MediaContainer mediaContainer, String key, int sampleLength) {
        return getCachedContainerUrlSized(mediaContainer, key, sampleLength, 0);
    }

    /**
     * Gets the url of container whereby the thumb url is cached under specified key combined
     * with the size.
     */
    public static String getCachedContainerUrlSized(MediaContainer mediaContainer, String key, int width, int height) {
        if (mediaContainer == null) {
            return null;
        }
        // Example: key "card" with 200x0 becomes "card200_0"; getCachedThumbUrl builds the same
        // suffix shape, so the two share entries when callers reuse a key prefix.
        key += width + "_" + height;
        String url = thumbCache.get(key);
        if (url == null) {
            // getMediaImageUrlSized may return "" from toCdnUrl when the media has no cloudinary
            // id, and that "" is cached too, since only null is skipped.
            url = getMediaImageUrlSized(mediaContainer.getThumbOrHeaderMedia(), width, height);
            if (url != null) {
                thumbCache.put(key, url);
            }
        }

        return url;
    }

    public static String getCachedUrl(String cloudinaryId, String cloudName, String key, int width, int height, int defaultValue) {
        if (Empty.isEmpty(cloudinaryId)) {
            return null;
        }

        // Example: key "avatar" with defaultValue 120 becomes "avatar120". Width, height and
        // cloudinaryId are not part of the key, so a repeat call with the same key returns the
        // first cached URL.
        key += defaultValue;
        String url = thumbCache.get(key);
        if (url == null) {
            // defaultValue serves as both target width and height.
            url = buildJpegUrl(cloudName, cloudinaryId, width, height, defaultValue, defaultValue);
            if (url != null) {
                thumbCache.put(key, url);
            }
        }

        return url;
    }

    public static MediaSimple toContainerMediaSimple(MediaContainer mediaContainer, ImageSize imageSize) {
        MediaSimple mediaSimple = new MediaSimple();
        Media media = MediaUtils.getContainerMedia(mediaContainer, false);
        if (media == null) {
            // Both thumb and url get the raw main media URL, which may be null; a null container
            // yields an empty MediaSimple.
            if (mediaContainer != null) mediaSimple.thumb = mediaSimple.url = mediaContainer.getMainMediaUrl();
            return mediaSimple;
        }
        // getContainerMedia runs with checkMax false, so a photo is preferred over a video or
        // thumb.
        return toMediaSimple(media, imageSize);
    }

    public static MediaSimple getActivityMediaSimple(UserActivity activity, ImageSize imageSize) {
        // getActivityMedia does not retype videos, so isVideo in toMediaSimple depends on the
        // stored media type.
        return toMediaSimple(MediaUtils.getActivityMedia(activity), imageSize);
    }

    public static String getSimpleTransformUrl(MediaSimple media, ImageSize imageSize, int depth) {
        // media must be non-null; the given depth is passed through whether or not a size is
        // given.
        if (Empty.isEmpty(media.cloudinary_id)) {
            return null;
        }

        if (imageSize == null) {
            return buildCloudinaryUrl(media.cloudinary_name, media.cloudinary_id, (int)media.width, (int)media.height, 0, 0, depth);
        }

        return buildCloudinaryUrl(media.cloudinary_name, media.cloudinary_id, (int)media.width, (int)media.height, imageSize.width, imageSize.height, depth);
    }

    public static String getCloudName(String cloudinaryName) {
        // Example: null, "" and "NULL" all become "appmaker"; any other name is returned
        // unchanged.
        if (Empty.isEmpty(cloudinaryName)) cloudinaryName = "appmaker";
        else if (cloudinaryName.toLowerCase().equals("null")) cloudinaryName = "appmaker";
        return cloudinaryName;
    }

    public static String getCachedThumbUrlForSize(MediaContainerSimple mediaContainerSimple, String key, ImageSize imageSize) {
        // A null size uses the key suffix "0_0"; a zero height makes the same call as the other
        // branch, keyed "<width>_0".
        if (imageSize == null) {
            return getCachedThumbUrl(mediaContainerSimple, key, 0, 0);
        }

        return imageSize.height == 0 ? getCachedThumbUrl(mediaContainerSimple, key, imageSize.width, 0) : getCachedThumbUrl(mediaContainerSimple, key, imageSize.width, imageSize.height);
    }

    public static String getCachedContainerUrlForSize(MediaContainer mediaContainer, String key, ImageSize imageSize) {
        // A null size reaches getCachedContainerUrlSized with 0x0, so the key ends in "0_0" and no
        // size limit applies.
        if (imageSize == null) {
            return getCachedContainerUrl(mediaContainer, key, 0);
        }

        return imageSize.height == 0 ? getCachedContainerUrl(mediaContainer, key, imageSize.width) : getCachedContainerUrlSized(mediaContainer, key, imageSize.width, imageSize.height);
    }

    /**
     * Order: photo, first header, thumb, video, first of videos, cover, an UPLOAD activity's media
     * reference, then the container target. The activity is read only in the upload branch, so it
     * must be non-null once the earlier slots are empty. Both video branches retype the shared
     * media as VIDEO.
     */
    public static Media getPrimaryMedia(UserActivity activity, MediaContainer mediaContainer) {
        if (mediaContainer == null) {
            return null;
        } else if (mediaContainer.getPhoto() != null) {
            return mediaContainer.getPhoto();
        } else if (!Empty.isEmptyList(mediaContainer.getHeaders())) {
            return mediaContainer.getHeaders().get(0);
        } else if (mediaContainer.getThumb() != null) {
            return mediaContainer.getThumb();
        } else if (mediaContainer.getVideo() != null) {
            Media media = mediaContainer.getVideo();
            media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            return media;
        } else if (!Empty.isEmptyList(mediaContainer.getVideos())) {
            Media media = mediaContainer.getVideos().get(0);
            media.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            return media;
        } else if (mediaContainer.getCover() != null) {
            return mediaContainer.getCover();
        } else if (activity.getActivityType() != null && activity.getActivityType().equals(ActivityType.UPLOAD)
                && activity.getReferences() != null
                && activity.getReferences().getTarget() != null
                && activity.getReferences().getTarget().getType() != null
                && activity.getReferences().getTarget().getType().equals("media")) {
            return (Media) activity.getReferences().getTarget();
        } else if (mediaContainer.getTarget() != null) {
            return mediaContainer.getTarget();
        }

        return null;
    }

    public static boolean hasModelChanged(BaseModel model, Image image) {
        if (model == null || image == null) {
            return false;
        }

        // Compares the same seven fields that copyImageToModel writes, with rateCount checked
        // against the safe rating's count. A null model or image gives false, which means "no
        // change".
        return image.isLiked != model.isLiked()
                || image.isShared != model.isShared()
                || image.isRated != model.isRated()
                || image.likeCount != model.getLikeCount()
                || image.rateCount != model.getSafeRating().getCount()
                || image.commentCount != model.getCommentCount()
                || image.shareCount != model.getShareCount();
    }

    public static boolean hasImageChanged(Image initial, Image current) {
        if (initial == null || current == null) {
            return false;
        }

        // Field-by-field mirror of copyImageState; any single difference returns true.
        return current.isLiked != initial.isLiked
                || current.isShared != initial.isShared
                || current.isRated != initial.isRated
                || current.likeCount != initial.likeCount
                || current.rateCount != initial.rateCount
                || current.commentCount != initial.commentCount
                || current.shareCount != initial.shareCount;
    }
}
