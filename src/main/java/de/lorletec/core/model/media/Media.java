/*
 * Media describes one image or video item, built from API models, banners, upload events, upload
 * requests or Gson data, and turns it into a display URL. If a direct imageUrl is set it wins;
 * otherwise a Cloudinary URL is generated from cloudinaryId, cloudinaryName and a crop-limit
 * transformation whose bounds come from imageSize, the stored dimensions or fixed defaults. The
 * static getImageUrl overloads and getNewImageUrl hold this URL logic, and the sized getImageUrl
 * hands off to MediaUtils. Instances also travel through Parcels, and equality and hashing depend
 * only on cloudinaryId.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloudinary.Transformation;
import com.cloudinary.Url;
import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.References;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class Media  extends BaseModel {

    public static final String CROP_FILL = "fill";
    public static final String CROP_LIMIT = "limit";
    public static final String CROP_FIT = "fit";
    /**
     * Returned by getMediaType when no type has been set, so callers never see a null type.
     */
    private static final String DEFAULT_MEDIA_TYPE = MediaTypeEnum.DEFAULT_MEDIA_TYPE.mediaType;

    public static final int AVATAR_IMAGE_MAX_WIDTH = 200;
    public static final int AVATAR_IMAGE_MAX_HEIGHT = 200;

    /**
     * Created lazily by getCloudinary; transient, so Gson skips it and it is rebuilt on first use
     * after deserialization.
     */
    private transient com.cloudinary.Cloudinary cloudinary;

    @SerializedName("id")
    private String mediaId;

    @SerializedName("cloudinary_id")
    private String cloudinaryId;
    private String defaultUrl;
    @SerializedName("cloudinary_name")
    private String cloudinaryName;
    @SerializedName("media_type")
    public String mediaType;
    private String imageUrl;

    /**
     * Kept as floats and truncated to int by the getters, e.g. 399.9 reads back as 399.
     */
    private float width;
    private float height;

    public float duration;

    private References references;
    private String title;

    @SerializedName("desc")
    private String description;

    @SerializedName("owner")
    private String ownerId;

    /**
     * Overrides the default bounds in the static getImageUrl and is not written to the Parcel, so
     * it is null after unparceling.
     */
    private ImageSize imageSize;
    /**
     * Set by MediaContainer.getPhotoOrVideo; this flag is separate from isVideo(), which reads
     * only mediaType, and it is not parceled.
     */
    public transient boolean isVideo;

    public String getCloudinaryId() {
        return cloudinaryId;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return (int) height;
    }

    public String getImageUrlRaw() {
        return imageUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType == null ? DEFAULT_MEDIA_TYPE : mediaType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public References getReferences() {
        return references;
    }

    /**
     * Returns a new empty References on each call while none is stored; it is not assigned back,
     * so changes to it are not kept.
     */
    public References getSafeReferences() {
        return references == null ? new References() : references;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return (int) width;
    }

    public void setCloudinaryId(String cloudinaryId) {
        this.cloudinaryId = cloudinaryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public Media() {
        // Chains to the two-argument constructor, so even a bare instance gets the fixed
        // cloudinaryName.
        this(null, null);
    }

    /**
     * Only the image and link URLs are copied; cloudinaryName stays null, so getCloudinaryName
     * falls back to its default.
     */
    public Media(BannerModel m) {
        imageUrl = m.imageUrl;
        defaultUrl = m.url;
    }

    public Media(String cloudinaryId, String mediaType) {
        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType;
        cloudinaryName = "your-cloud-name";
    }

    public Media(UploadToCloudinaryEvent event) {
        this(null, null, event);
    }

    /**
     * Does not chain to another constructor, so cloudinaryName and mediaType stay null.
     */
    public Media(Image i) {
        this.cloudinaryId = i.cloudinaryId;
        this.description = i.description;
        this.width = i.width;
        this.height = i.height;
    }

    public Media(MediaRequest req) {
        description = req.description;
        cloudinaryId = req.cloudinaryId;
        cloudinaryName = req.cloudinaryName;
        // intValue drops any fraction, and a null width or height in the request throws
        // NullPointerException.
        width = req.width.intValue();
        height = req.height.intValue();
        mediaType = req.mediaType;
    }

    public Media(String title, String description, UploadToCloudinaryEvent upload) {
        // The upload's public id becomes cloudinaryId and its resource type becomes mediaType.
        this(upload.getPublicId(), upload.getResourceType());
        this.title = title;
        this.description = description;
        defaultUrl = upload.url;
        width = upload.width;
        height = upload.height;
    }

    @Deprecated
    public com.cloudinary.Cloudinary getCloudinary() {
        // Created on first call and reused by all later URL builds on this instance.
        if (cloudinary == null) {
            cloudinary = Cloudinary.getDefaultCloudinary();
        }

        return cloudinary;
    }

    public String getCloudinaryName() {
        // Treats both null and empty as unset, so a blank name from the API falls back to the
        // fixed name.
        return Empty.isStringEmpty(cloudinaryName) ? "your-cloud-name" : cloudinaryName;
    }

    @Deprecated
    public String getImageUrl(boolean app, boolean jpg) {
        return getImageUrl(false, false, app, jpg);
    }

    @Deprecated
    public String getImageUrl(boolean avatar, boolean forceImage, boolean app, boolean jpg) {
        // Arguments are reordered to fit the static overload, whose order is (media, avatar, app,
        // forceImage, jpg).
        return getImageUrl(this, avatar, app, forceImage, jpg);
    }

    /**
     * Picks the MediaUtils helper from isVideo(), that is from mediaType and not the transient
     * flag.
     */
    public String getImageUrl(int maxWidth, int maxHeight) {
        if (isVideo()) {
            return MediaUtils.getSizedVideoUrl(this, maxWidth, maxHeight);
        }

        return MediaUtils.getMediaImageUrlSized(this, maxWidth, maxHeight);
    }

    @Deprecated
    public String getImageUrl() {
        return getImageUrl(false, false);
    }

    @Deprecated
    public String getAvatarImageUrl() {
        return getImageUrl(true, false, false, false);
    }

    public String getOriginalSizeImageUrl() {
        // Passes app=true, so without an imageSize the bounds are 1080x1920 instead of 960x540.
        return getImageUrl(true, false);
    }

    @Deprecated
    public String getNewImageUrl() {
        return getNewImageUrl(false, null, null);
    }

    @Deprecated
    public String getNewImageUrl(boolean jpg, ImageSize imageSize, com.cloudinary.Cloudinary c) {
        // A Cloudinary URL is built only when there is a cloudinaryId and no direct imageUrl;
        // every other case returns the CDN form of imageUrl, which may be null.
        if (!Empty.isStringEmpty(cloudinaryId) && Empty.isStringEmpty(imageUrl)) {
            if (c == null) {
                c = getCloudinary();
            }

            // Bounds come from imageSize, else 960x540, and are then lowered to the real size when
            // it is smaller. Example: width 400, height 0 with no imageSize gives maxWidth 400 and
            // maxHeight 540, because a zero height is ignored.
            int maxWidth  = imageSize == null ? 960 : imageSize.width; //max w
            int maxHeight = imageSize == null ? 540 : imageSize.height; //max h

            if (width > 0 && width < maxWidth) {
                maxWidth = Math.round(width);
            }

            if (height > 0 && height < maxHeight) {
                maxHeight = Math.round(height);
            }

            String resourceType = null;
            // Only the video type sets a resource type; any other type leaves it null for the URL
            // builder's default.
            if (Compare.equalsOrBothEmpty(mediaType, MediaTypeEnum.VIDEO.mediaType)) {
                resourceType = "video";
            }

            Transformation transformation = new Transformation().crop(CROP_LIMIT);
            if (maxWidth > 0) transformation.width(maxWidth);
            if (maxHeight > 0) transformation.height(maxHeight);

            Url url = c.url().resourceType(resourceType).transformation(transformation);
            // A stored cloud name overrides the one from the Cloudinary instance, and otherwise
            // the instance's own name is used.
            String generate = (!Empty.isStringEmpty(cloudinaryName) ? url.cloudName(cloudinaryName) : url).generate(cloudinaryId);

            // Here jpg=true appends ".jpg", the opposite of the video branch in the static
            // getImageUrl.
            return jpg ? MediaUtils.toCdnUrl(generate + ".jpg") : MediaUtils.toCdnUrl(generate);
        }

        return MediaUtils.toCdnUrl(imageUrl);
    }

    public static String getImageUrl(Media m) {
        return getImageUrl(m, false, false, false, false);
    }

    public static String getImageUrl(Media m, boolean app) {
        return getImageUrl(m, false, app, false, false);
    }

    @Deprecated
    public static String getImageUrl(Media m, boolean avatar, boolean app, boolean forceImage, boolean jpg) {
        String ss;

        // A non-empty imageUrl always wins; with no cloudinaryId there is nothing to generate, so
        // imageUrl is used even when it is null or empty.
        if (!Empty.isStringEmpty(m.imageUrl) || Empty.isStringEmpty(m.cloudinaryId)) {
            ss = m.imageUrl;
        } else {

            // Images get an image URL, while forceImage or any other media type goes to the
            // video-resource branch below.
            if (!forceImage && m.getMediaType().equals(MediaTypeEnum.IMAGE.mediaType)) {
                Transformation transformation;

                if (avatar) {
                    // Avatars use a fixed 200x200 bound and ignore imageSize and app.
                    transformation = new Transformation().width(AVATAR_IMAGE_MAX_WIDTH)
                            .height(AVATAR_IMAGE_MAX_HEIGHT)
                            .crop(CROP_LIMIT);
                } else {
                    int maxWidth;
                    int maxHeight;

                    if (m.imageSize != null) {
                        maxWidth = m.imageSize.width;
                        maxHeight = m.imageSize.height;
                    } else {
                        // The app bound is portrait, 1080 wide by 1920 tall, while the other
                        // default is 960x540.
                        maxWidth = app ? 1080 : 960;
                        maxHeight = app ? 1920 : 540;
                    }

                    transformation = new Transformation().crop(CROP_LIMIT);
                    // A zero or negative bound from imageSize leaves that side out of the
                    // transformation, so only the other side is limited.
                    if (maxWidth > 0) transformation.width(maxWidth);
                    if (maxHeight > 0) transformation.height(maxHeight);
                }
                Url url = m.getCloudinary().url().transformation(transformation);
                ss = (!Empty.isStringEmpty(m.cloudinaryName) ? url.cloudName(m.cloudinaryName) : url).generate(m.cloudinaryId);
            } else {

                int maxWidth;
                int maxHeight;

                if (m.imageSize != null) {
                    maxWidth = m.imageSize.width;
                    maxHeight = m.imageSize.height;
                } else {
                    maxWidth = app ? 1080 : 960;
                    maxHeight = app ? 1920 : 540;
                }

                Transformation transformation = new Transformation().crop(CROP_LIMIT);
                if (maxWidth > 0) transformation.width(maxWidth);
                if (maxHeight > 0) transformation.height(maxHeight);

                Url url = m.getCloudinary().url().resourceType("video").transformation(transformation);
                ss = (!Empty.isStringEmpty(m.cloudinaryName) ? url.cloudName(m.cloudinaryName) : url).generate(m.cloudinaryId);
                // With jpg false, ".jpg" is appended so the video URL gives back its first frame
                // as a still; with jpg true the suffix is left to normalizeImageUrl.
                if (!jpg) { //for mp4 to show first image
                    ss += ".jpg";
                }
            }
        }

        return MediaUtils.normalizeImageUrl(ss, jpg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them; imageSize,
     * isVideo and the cloudinary instance are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.cloudinaryId);
        dest.writeString(this.defaultUrl);
        dest.writeString(this.cloudinaryName);
        dest.writeString(this.mediaType);
        dest.writeString(this.imageUrl);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.duration);
        dest.writeParcelable(this.references, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.ownerId);
    }

    /**
     * Reads the parent's data first, then the fields in the same order writeToParcel wrote them.
     */
    protected Media(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.cloudinaryId = in.readString();
        this.defaultUrl = in.readString();
        this.cloudinaryName = in.readString();
        this.mediaType = in.readString();
        this.imageUrl = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.duration = in.readFloat();
        // References are read with their own class loader so nested parcelables can be rebuilt.
        this.references = in.readParcelable(References.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.ownerId = in.readString();
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    /**
     * Both a null and an empty list give null rather than an empty list; null elements become null
     * entries.
     */
    public static List<Media> fromSimple(List<MediaSimple> simpleList) {
        if (Empty.isCollectionEmpty(simpleList)) {
            return null;
        }

        List<Media> media = new ArrayList<>(simpleList.size());
        for (MediaSimple m : simpleList) {
            media.add(fromSimple(m));
        }

        return media;
    }

    public static Media fromSimple(MediaSimple simple) {
        if (simple == null) {
            return null;
        }

        // The default constructor's cloudinaryName is overwritten right away, even with null, so
        // getCloudinaryName decides the fallback later.
        Media media = new Media();
        media.cloudinaryId = simple.cloudinary_id;
        media.cloudinaryName = simple.cloudinary_name;
        media.width = simple.width;
        media.height = simple.height;
        media.mediaType = simple.media_type;

        // The full url takes priority over thumb; with neither, imageUrl stays null and URLs come
        // from cloudinaryId.
        if (simple.url != null) {
            media.imageUrl = simple.url;
        } else if (simple.thumb != null) {
            media.imageUrl = simple.thumb;
        }

        return media;
    }

    /**
     * Equality rests only on cloudinaryId, and two distinct items with null ids are unequal.
     * hashCode is derived from cloudinaryId, so hash-based collections follow this equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Media)) {
            return false;
        }

        Media m = (Media) obj;
        return cloudinaryId != null && m.cloudinaryId != null && cloudinaryId.equals(m.cloudinaryId);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0, which fits equals because equals never matches two null ids.
        return cloudinaryId != null ? cloudinaryId.hashCode() : 0;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public boolean isVideo() {
        return mediaType != null && mediaType.equals(MediaTypeEnum.VIDEO.mediaType);
    }

    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }
}
