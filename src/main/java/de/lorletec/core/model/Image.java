/*
 * Image is a parcelable view model for one displayable image or video. It holds remote URLs, local
 * file references, owner details and social counters. Constructors and the fillMedia methods read
 * a MediaSimple, UserActivity, MediaContainer or Media, and pass the Cloudinary id, name and
 * requested sizes to MediaUtils to derive url, previewUrl and thumbUrl. Static factories turn
 * lists of these sources into lists of Images. getUrl picks which source to show. copyStatsFrom
 * and updateSocialCounters keep the social state in step after user actions. All fields are public
 * and are mutated directly by callers and factories.
 */
package de.lorletec.core.model;

import android.net.Uri;

import com.cloudinary.Cloudinary;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.utils.BaseModelUtils;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.UserActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * To display image view.
 */
@Parcel
public class Image {

    /**
     * Main full-size address; when it is empty, getUrl falls back to file, then uri, then
     * filePath.
     */
    public String url;
    public String description;

    /**
     * Smaller rendition for lists. For images filled through fillBase without a previewSize it is
     * the same string as url.
     */
    public String previewUrl;
    /**
     * Set only by fillBase when a thumbnail size is given, which happens through fillMedia(Media,
     * boolean, ImageSizes) with non-null sizes.
     */
    public String thumbUrl;

    public String logo;
    public String watermark;

    /**
     * Original values
     */
    public int width;
    public int height;

    /**
     * Image cloudinary ID.
     */
    public String cloudinaryId;
    public String cloudinaryName;

    /**
     * Chooses the video URL builders instead of the JPEG ones in the constructors and fillBase,
     * and takes part in equals and hashCode.
     */
    public boolean isVideo;

    public String onClickUrl;

    /**
     * Local content reference. isEmpty counts the Image as empty only when url, uri, file and
     * filePath are all absent.
     */
    public Uri uri;

    /**
     * Local files.
     */
    public File file;
    public String filePath;

    public String ownerId;
    public String ownerName;
    public String ownerAvatar;

    public String id;
    public String targetId;
    /**
     * Set to ACTIVITY or MEDIA by the constructors, or supplied by the caller in
     * fromCloudinaryIds; equals compares it.
     */
    public ObjectType type;
    public int jpegOrientation;
    public boolean deleteFileAfterUpload;
    public boolean disableSocial;

    /**
     * Record the ImageSize behind previewUrl. Only the Media constructor sets them, and only when
     * cachePreviewSize is true and a preview URL was produced; otherwise they stay 0.
     */
    public int previewCacheW;
    public int previewCacheH;

    public MediaUploadTypeEnum mediaUploadType;
    public String created;
    public boolean isLiked;
    public boolean isRated;
    public boolean disableLike;
    public boolean isShared;
    public int likeCount;
    public int rateCount;
    public int shareCount;
    public int commentCount;
    /** Numeric kind of the image, kept across parcelling. */
    public int typeInt;
    /**
     * True only when the source model returned a non-null like count; when false, the counters
     * below hold defaults and not real zeros.
     */
    public boolean socialDataLoaded;
    /**
     * The object this Image was built from: the UserActivity in the activity constructor, the
     * Photomission in fromPhotoChallengeList, or whatever the Builder was given.
     */
    public Object source;
    public boolean isYoutube;


    /**
     * Leaves every field at its default; the factories and the Builder fill fields after calling
     * it.
     */
    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }


    public Image(File file) {
        this.file = file;
    }

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Image(String url, String onClickUrl) {
        this.url = url;
        this.onClickUrl = onClickUrl;
    }

    /**
     * The cached size becomes the target box, e.g. a 640x480 ImageSize gives w=640, h=480, with
     * defaultWidth 0.
     */
    public Image(MediaSimple ms, ImageSize cachedImageSize) {
        this(ms, cachedImageSize.width, cachedImageSize.height, ms.isVideo(), 0);
    }

    /**
     * Requests a square target of w by w.
     */
    public Image(MediaSimple ms, int w) {
        this(ms, w, w, ms.isVideo(), 0);
    }

    /**
     * Passes a 0x0 target; defaultWidth reaches only the video preview builder.
     */
    public Image(MediaSimple ms, boolean isVideo, int defaultWidth) {
        this(ms, 0, 0, isVideo, defaultWidth);
    }

    /**
     * Derives previewUrl first and url second, since url can fall back to it. A thumb on the
     * MediaSimple always wins for the preview. The width and height are narrowed to int from the
     * MediaSimple values.
     */
    public Image(MediaSimple ms, int w, int h, boolean isVideo, int defaultWidth) {
        this.cloudinaryId = ms.cloudinary_id;
        this.cloudinaryName = ms.cloudinary_name;
        this.width = (int) ms.width;
        this.height = (int) ms.height;
        this.isVideo = isVideo;

        if (ms.thumb != null) {
            previewUrl = ms.thumb;
        } else {
            if (isVideo) {
                previewUrl = MediaUtils.buildCloudinaryUrl(ms.cloudinary_name, ms.cloudinary_id,
                        (int) ms.width, (int) ms.height, w, h, defaultWidth);
            } else {
                previewUrl = MediaUtils.buildCloudinaryImageUrl(ms.cloudinary_name, ms.cloudinary_id,
                        (int) ms.width, (int) ms.height, w, h, null);
            }
        }

        // With no Cloudinary id there is nothing to build from, so url reuses the preview. Videos
        // get the default MP4 from name and id and ignore w and h. Images repeat the same preview
        // call, so without a thumb, url and previewUrl are equal.
        if (Empty.isEmpty(cloudinaryId)) {
            url = previewUrl;
        } else {
            if (isVideo) {
                url = MediaUtils.buildDefaultMp4Url(cloudinaryName, cloudinaryId);
            } else {
                url = MediaUtils.buildCloudinaryImageUrl(ms.cloudinary_name, ms.cloudinary_id,
                        (int) ms.width, (int) ms.height, w, h, null);
            }
        }
    }

    /**
     * Reads the activity's media by default.
     */
    public Image(UserActivity ua) {
        this(ua, true);
    }

    /**
     * With readMedia false, url, previewUrl and isVideo are left untouched, and only identity,
     * social, owner and description fields are filled. isVideo becomes true only when the photo's
     * media type string equals VIDEO's; a null type leaves it false.
     */
    public Image(UserActivity ua, boolean readMedia) {
        if (readMedia) {
            url = MediaUtils.getActivityImageUrl(ua);
            Media m = MediaUtils.getActivityPhoto(ua);
            if (m != null) {
                if (m.getMediaType() != null && m.getMediaType().equals(MediaTypeEnum.VIDEO.mediaType)) {
                    isVideo = true;
                }
                previewUrl = MediaUtils.getMediaDefaultUrl(m);
            }
        }
        source = ua;
        type = ObjectType.ACTIVITY;
        id = ua.getId();
        targetId = ua.getTargetId();
        addSocialData(ua);

        References r = ua.getReferences();
        if (r != null) {
            // owner user
            Profile owner = r.getOwner();
            if (owner != null) {
                ownerAvatar = MediaUtils.getContainerAvatarUrl(owner.getSafeMedia());
                ownerName = owner.getUsername();
                ownerId = owner.getId();
            }
            // target
            BaseModel object = r.getTarget();
            // disableLike is set only for a Photomission target, as the inverse of its allowLike;
            // any other target keeps the default false.
            if (object instanceof Photomission) {
                disableLike = !((Photomission) object).allowLike();
            }
        }
        description = UserActivityUtils.getBodyOrMediaDescription(ua, null);
    }

    /**
     * The nullable like count acts as the marker for whether social data came back. When it is
     * null the method returns after setting socialDataLoaded to false, and any counters already on
     * this Image are kept.
     */
    private void addSocialData(BaseModel sd) {
        socialDataLoaded = sd.getLikeCountNullable() != null;
        if (!socialDataLoaded) {
            return;
        }
        this.isLiked = BaseModelUtils.isLiked(sd);
        this.isRated = BaseModelUtils.isRated(sd);
        this.isShared = BaseModelUtils.isShared(sd);
        this.likeCount = BaseModelUtils.likeCount(sd);
        this.rateCount = BaseModelUtils.ratingCount(sd);
        this.shareCount = BaseModelUtils.shareCount(sd);
        this.commentCount = BaseModelUtils.commentCount(sd);
    }

    /**
     * Takes the first non-null of photo, video, thumb, target and cover; only the video branch
     * marks the Image as video. ImageSizes supplies original for url, small for preview and
     * thumbnail for thumb. If only a main media URL exists, just url is set. If nothing exists,
     * the Image stays empty.
     */
    public Image(MediaContainer container, ImageSizes sizes) {
        if (container.getPhoto() != null) {
            fillMedia(container.getPhoto(), false, sizes);
        } else if (container.getVideo() != null) {
            fillMedia(container.getVideo(), true, sizes);
        } else if (container.getThumb() != null) {
            fillMedia(container.getThumb(), false, sizes);
        } else if (container.getTarget() != null) {
            fillMedia(container.getTarget(), false, sizes);
        } else if (container.getCover() != null) {
            fillMedia(container.getCover(), false, sizes);
        } else if (!Empty.isEmpty(container.getMainMediaUrl())) {
            url = MediaUtils.normalizeImageUrl(container.getMainMediaUrl(), false);
        }
    }

    public Image(MediaContainer container, ImageSize imageSize, boolean readSocial) {
        this(container, imageSize, null, readSocial);
    }

    /**
     * Same priority order as the ImageSizes constructor. A null previewSize makes an image preview
     * equal url, while a video preview is built from imageSize.
     */
    public Image(MediaContainer container, ImageSize imageSize, ImageSize previewSize, boolean readSocial) {
        if (container.getPhoto() != null) {
            fillMedia(container.getPhoto(), false, imageSize, previewSize, readSocial);
        } else if (container.getVideo() != null) {
            fillMedia(container.getVideo(), true, imageSize, previewSize, readSocial);
        } else if (container.getThumb() != null) {
            fillMedia(container.getThumb(), false, imageSize, previewSize, readSocial);
        } else if (container.getTarget() != null) {
            fillMedia(container.getTarget(), false, imageSize, previewSize, readSocial);
        } else if (container.getCover() != null) {
            fillMedia(container.getCover(), false, imageSize, previewSize, readSocial);
        } else if (!Empty.isEmpty(container.getMainMediaUrl())) {
            url = MediaUtils.normalizeImageUrl(container.getMainMediaUrl(), false);
        }
    }

    /**
     * A null Media leaves a blank Image. Otherwise it fills with no size and reads social and
     * owner data.
     */
    public Image(Media m, boolean isVideo) {
        if (m == null) {
            return;
        }
        fillMedia(m, isVideo, null, true);
    }

    /**
     * Treats the media as an image even when it is a video.
     */
    public Image(Media m) {
        this(m, false);
    }

    /**
     * Reads no social or owner data. Videos get the default MP4 as url and a sized preview. Images
     * get an unsized url and a preview sized by imageSize.
     */
    public Image(Media m, boolean isVideo, ImageSize imageSize, boolean cachePreviewSize) {
        if (m == null) {
            return;
        }
        cloudinaryId = m.getCloudinaryId();
        cloudinaryName = m.getCloudinaryName();
        if (isVideo) {
            this.isVideo = true;
            url = MediaUtils.buildDefaultMp4Url(cloudinaryName, cloudinaryId);
            previewUrl = MediaUtils.getVideoUrl(m, imageSize);
        } else {
            url = MediaUtils.getMediaUrl(m, null);
            previewUrl = MediaUtils.getMediaUrl(m, imageSize);
            // remember the requested preview size
            if (imageSize != null && cachePreviewSize && previewUrl != null) {
                previewCacheW = imageSize.width;
                previewCacheH = imageSize.height;
            }
        }
        type = ObjectType.MEDIA;
        description = m.getDescription();
        id = m.getMediaId();
        width = m.getWidth();
        height = m.getHeight();
    }

    /**
     * Takes the video flag from the media itself and skips social data.
     */
    public void fillMedia(Media m, ImageSize imageSize) {
        fillMedia(m, m.isVideo(), imageSize, false);
    }

    public void fillMedia(Media m, boolean isVideo, ImageSize imageSize, boolean readSocial) {
        fillMedia(m, isVideo, imageSize, null, readSocial);
    }

    /**
     * A null ImageSizes passes null for all three sizes.
     */
    public void fillMedia(Media m, boolean isVideo, ImageSizes is) {
        if (is != null) {
            fillBase(m, isVideo, is.original, is.small, is.thumbnail);
        } else {
            fillBase(m, isVideo, null, null, null);
        }
    }


    /**
     * fillBase runs first so the URLs are set even when readSocial is false. With readSocial true
     * and a null Media, type is still set to MEDIA while every other field is left unchanged.
     */
    public void fillMedia(Media m, boolean isVideo, ImageSize imageSize, ImageSize previewSize, boolean readSocial) {
        fillBase(m, isVideo, imageSize, previewSize, null);
        if (!readSocial) {
            return;
        }

        type = ObjectType.MEDIA;
        if (m != null) {
            description = m.getDescription();
            addSocialData(m);

            References r = m.getSafeReferences();

            // owner user
            Profile owner = r.getOwner();
            if (owner != null) {
                ownerAvatar = MediaUtils.getContainerAvatarUrl(owner.getSafeMedia());
                ownerName = owner.getUsername();
                ownerId = owner.getId();
            }
        }
    }


    /**
     * Each call overwrites the identity, dimension and Cloudinary fields, and always overwrites
     * url and previewUrl. thumbUrl is written only when thumbSize is non-null, so an earlier
     * thumbUrl survives a refill without one. An image preview without a previewSize reuses url
     * itself, while a video preview is rebuilt from imageSize.
     */
    private void fillBase(Media m, boolean isVideo, ImageSize imageSize,
                          ImageSize previewSize, ImageSize thumbSize) {
        if (m == null) {
            return;
        }


        this.id = m.getMediaId();
        this.isVideo = isVideo;
        this.width = m.getWidth();
        this.height = m.getHeight();
        this.cloudinaryId = m.getCloudinaryId();
        this.cloudinaryName = m.getCloudinaryName();

        if (isVideo) {
            url = MediaUtils.getVideoUrlForSize(cloudinaryName, cloudinaryId, width, height, imageSize);
            if (thumbSize != null) {
                thumbUrl = MediaUtils.buildVideoUrl(cloudinaryName, cloudinaryId, width, height, thumbSize);
            }
            if (previewSize != null) {
                previewUrl = MediaUtils.buildVideoUrl(cloudinaryName, cloudinaryId, width, height, previewSize);
            } else {
                previewUrl = MediaUtils.buildVideoUrl(cloudinaryName, cloudinaryId, width, height, imageSize);
            }
        } else {
            url = MediaUtils.getSizedJpegUrl(cloudinaryName, cloudinaryId, width, height, imageSize);
            if (thumbSize != null) {
                thumbUrl = MediaUtils.getSizedJpegUrl(cloudinaryName, cloudinaryId, width, height, thumbSize);
            }
            if (previewSize != null) {
                previewUrl = MediaUtils.getSizedJpegUrl(cloudinaryName, cloudinaryId, width, height, previewSize);
            } else {
                previewUrl = url;
            }
        }
    }


    /**
     * Calls m.isVideo() before the constructor's null check, so m must not be null here. It reads
     * social data because it goes through the two-argument constructor.
     */
    public static Image fromMedia(Media m) {
        return new Image(m, m.isVideo());
    }

    /**
     * Every element is built as a non-video with no size.
     */
    public static ArrayList<Image> fromMediaList(List<Media> mediaList) {
        return fromMediaList(mediaList, null, false);
    }

    /**
     * A null list gives an empty list; otherwise each picked item is mapped in order through
     * fromPicker.
     */
    public static ArrayList<Image> fromPickerList(List<com.nguyenhoanglam.imagepicker.model.Image> pickedImages) {
        if (pickedImages == null) {
            return new ArrayList<>();
        }
        ArrayList<Image> list = new ArrayList<>(pickedImages.size());
        for (com.nguyenhoanglam.imagepicker.model.Image pickedImage : pickedImages) {
            list.add(fromPicker(pickedImage));
        }
        return list;
    }


    /**
     * One-element list whose Image has only url set and no click target.
     */
    public static ArrayList<Image> fromUrl(String url) {
        ArrayList<Image> list = new ArrayList<>(1);
        list.add(new Image(url, null));
        return list;
    }

    /**
     * Each string becomes an Image with only url set, in the same order.
     */
    public static ArrayList<Image> fromUrlsList(List<String> urls) {
        ArrayList<Image> list = new ArrayList<>(urls.size());
        for (String url : urls) {
            list.add(new Image(url));
        }
        return list;
    }


    /**
     * cachePreviewSize is true, so each Image records imageSize in previewCacheW and previewCacheH
     * when a preview URL results.
     */
    public static ArrayList<Image> fromMediaList(List<Media> mediaList, ImageSize imageSize, boolean isVideo) {
        if (Empty.isEmptyList(mediaList)) {
            return new ArrayList<>();
        }
        ArrayList<Image> list = new ArrayList<>(mediaList.size());
        for (Media m : mediaList) {
            list.add(new Image(m, isVideo, imageSize, true));
        }
        return list;
    }

    /**
     * Every Image gets the Photomission as source, not its activity. imageSize is used only as the
     * preview size, and url is built unsized. With no activities, a single placeholder shows the
     * mission's thumb or header media. Activities without media still add a blank Image, so the
     * result has one Image per activity.
     */
    public static List<Image> fromPhotoChallengeList(List<UserActivity> uaList, Photomission pm, ImageSize imageSize) {
        // no data
        if (Empty.isEmptyList(uaList)) {
            ArrayList<Image> list = new ArrayList<>(1);
            Image img = new Image();
            img.source = pm;
            list.add(img);

            MediaContainer mc = pm.getMedia();
            if (mc != null) {
                Media m = mc.getThumbOrHeaderMedia();
                if (m != null) {
                    img.fillMedia(m, m.isVideo(), null, imageSize, false);
                }
            }
            return list;
        }
        ArrayList<Image> list = new ArrayList<>(uaList.size());
        for (UserActivity ua : uaList) {
            Image img = new Image();
            img.source = pm;
            list.add(img);
            MediaContainer c = ua.getMedia();
            if (c != null) {
                Media m = c.getPhotoOrVideo();
                if (m != null) {
                    img.fillMedia(m, m.isVideo, null, imageSize, false);
                }
            }
        }
        return list;
    }


    /**
     * Null or empty input gives an empty list; each activity goes through the media-reading
     * constructor.
     */
    public static ArrayList<Image> fromList(List<UserActivity> activityList) {
        if (Empty.isEmptyList(activityList)) {
            return new ArrayList<>();
        }
        ArrayList<Image> list = new ArrayList<>(activityList.size());
        for (UserActivity ua : activityList) {
            Image i = new Image(ua);
            list.add(i);
        }
        return list;
    }

    /**
     * allowLike overrides whatever disableLike the constructor derived from a Photomission target.
     */
    public static ArrayList<Image> fromList(List<UserActivity> activityList, boolean allowLike) {
        if (activityList == null) {
            return new ArrayList<>();
        }
        ArrayList<Image> list = new ArrayList<>(activityList.size());
        for (UserActivity ua : activityList) {
            Image i = new Image(ua);
            i.disableLike = !allowLike;
            list.add(i);
        }
        return list;
    }

    /**
     * Wraps a single activity in a one-element list.
     */
    public static ArrayList<Image> fromActivity(UserActivity a) {
        ArrayList<Image> list = new ArrayList<>(1);
        list.add(new Image(a));
        return list;
    }

    /**
     * The full image uses size 0x0 and the preview uses 960x540, both built from the id and the
     * watermark flag. type comes from the caller.
     */
    public static List<Image> fromCloudinaryIds(List<String> ids, boolean wmIsPng, Cloudinary cloudinary, ObjectType type) {
        if (ids == null) {
            return new ArrayList<>();
        }
        ArrayList<Image> images = new ArrayList<>(ids.size());
        for (String id : ids) {
            String url = MediaUtils.getImageUrlByFlag(id, wmIsPng, 0, 0);

            Image i = new Image(url);
            i.id = id;
            i.type = type;
            i.previewUrl = MediaUtils.getImageUrlByFlag(id, wmIsPng, 960, 540);
            images.add(i);
        }

        return images;
    }


    /**
     * Prefers the file over the uri; returns null when both are absent.
     */
    public static Image fromFileUri(File file, Uri uri) {
        if (file != null) {
            return new Image(file);
        } else if (uri != null) {
            return new Image(uri);
        }
        return null;
    }

    /**
     * Copies only local-source fields and dimensions, so url stays null and getUrl resolves to the
     * file, uri or path.
     */
    public static Image fromPicker(com.nguyenhoanglam.imagepicker.model.Image pickerImage) {
        Image image = new Image();
        image.file = pickerImage.file;
        image.filePath = pickerImage.path;
        image.uri = pickerImage.uri;
        image.width = pickerImage.width;
        image.height = pickerImage.height;
        image.deleteFileAfterUpload = pickerImage.deleteAfterUpload;
        image.isVideo = pickerImage.isVideo();
        return image;
    }

    public boolean isEmpty() {
        return Empty.isEmpty(url) && file == null && uri == null && Empty.isEmpty(filePath);
    }

    public String getUrl() {
        if (!Empty.isEmpty(url)) {
            return url;
        } else if (file != null) {
            return "file://" + file.getAbsolutePath();
        } else if (uri != null) {
            return uri.toString();
        } else if (filePath != null) {
            return "file://" + filePath;
        } else {
            return null;
        }
    }


    /**
     * Compares only source and identity fields, so two Images of the same media with different
     * like counts, descriptions or previews are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;

        Image image = (Image) o;

        if (width != image.width) return false;
        if (height != image.height) return false;
        if (isVideo != image.isVideo) return false;
        if (url != null ? !url.equals(image.url) : image.url != null) return false;
        if (cloudinaryName != null ? !cloudinaryName.equals(image.cloudinaryName) : image.cloudinaryName != null)
            return false;
        if (cloudinaryId != null ? !cloudinaryId.equals(image.cloudinaryId) : image.cloudinaryId != null) return false;
        if (uri != null ? !uri.equals(image.uri) : image.uri != null) return false;
        if (file != null ? !file.equals(image.file) : image.file != null) return false;
        if (filePath != null ? !filePath.equals(image.filePath) : image.filePath != null) return false;
        if (id != null ? !id.equals(image.id) : image.id != null) return false;
        return type == image.type;

    }

    /**
     * Uses exactly the fields compared in equals, so equal Images hash alike.
     */
    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (cloudinaryName != null ? cloudinaryName.hashCode() : 0);
        result = 31 * result + (cloudinaryId != null ? cloudinaryId.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (file != null ? file.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (isVideo ? 1 : 0);
        return result;
    }

    /**
     * Copies identity, owner, social and description fields but not URLs, dimensions or isVideo,
     * so the shown media stays while its stats are replaced.
     */
    public void copyStatsFrom(Image i) {
        this.type = i.type;
        this.id = i.id;
        this.targetId = i.targetId;
        this.ownerAvatar = i.ownerAvatar;
        this.ownerName = i.ownerName;
        this.ownerId = i.ownerId;

        this.socialDataLoaded = i.socialDataLoaded;
        this.isLiked = i.isLiked;
        this.isRated = i.isRated;
        this.isShared = i.isShared;
        this.likeCount = i.likeCount;
        this.rateCount = i.rateCount;
        this.shareCount = i.shareCount;
        this.commentCount = i.commentCount;
        this.description = i.description;
    }

    /**
     * Example: likeCount 5 with LIKE and increment false gives isLiked false and likeCount 4.
     * COMMENT changes only the count. Counts are not clamped, so decrementing from 0 gives -1.
     */
    @SuppressWarnings("UnnecessaryReturnStatement")
    public void updateSocialCounters(ActivityApiType type, boolean increment) {
        int upDown = increment ? 1 : -1;
        switch (type) {
            case LIKE -> {
                isLiked = increment;
                likeCount += upDown;
            }
            case SHARE -> {
                isShared = increment;
                shareCount += upDown;
            }
            case COMMENT -> commentCount += upDown;
            case RATE -> {
                isRated = increment;
                rateCount += upDown;
            }
            default -> {
                // Unknown type, ignore
                return;
            }
        }
    }

    /**
     * Sets only created, description, previewUrl, likeCount and source; every other field keeps
     * its default.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        private String created;
        private String description;
        private String previewUrl;
        private int likeCount;
        private Object source;


        public Builder created(String val) {
            created = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder likeCount(int val) {
            likeCount = val;
            return this;
        }

        public Builder previewUrl(String val) {
            previewUrl = val;
            return this;
        }

        public Builder source(Object val) {
            source = val;
            return this;
        }


        /**
         * Each call returns a new Image, so one Builder can produce several.
         */
        public Image build() {
            Image i = new Image();
            i.description = description;
            i.source = source;
            i.created = created;
            i.previewUrl = previewUrl;
            i.likeCount = likeCount;
            return i;
        }
    }
}
