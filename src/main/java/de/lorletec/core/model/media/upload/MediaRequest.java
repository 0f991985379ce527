/*
 * Holds the Gson-mapped body for one image or video (Cloudinary id and name, media type, source,
 * tags, size, description and title), and is made parcelable through @Parcel. Its constructors
 * fill it from a Media, an Image, an UploadToCloudinaryEvent with or without UploadServiceParams,
 * or plain values, and setTags turns MediaUploadTypeEnum values into their type strings. When no
 * usable size is given, setMediaDimensions reads width and height from a local file: header bounds
 * for images, a frame for videos. setMediaDimensions branches on mediaType, so every constructor
 * that calls it sets mediaType first.
 */
package de.lorletec.core.model.media.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.utils.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class MediaRequest {

    @SerializedName("cloudinary_id")
    public String cloudinaryId;

    @SerializedName("cloudinary_name")
    public String cloudinaryName;

    @SerializedName("media_type")
    public String mediaType;

    public String source;

    public String[] tags;

    /**
     * Boxed so it can stay null when no size is known, as height can.
     */
    public Integer width;

    public Integer height;

    @SerializedName("desc")
    public String description;

    public String title;

    public MediaRequest() {
    }

    /**
     * Delegates with a null cloudinaryName and the media's default URL as source, then sets width
     * and height from the media, replacing any size the delegate read from filePath.
     */
    public MediaRequest(Media photo, MediaTypeEnum type, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        this(photo.getCloudinaryId(), null, type, photo.getDefaultUrl(), desc, filePath, title, tags);
        this.width = photo.getWidth();
        this.height = photo.getHeight();

    }

    public MediaRequest(Image photo) {
        // A null tag leaves tags null, because setTags returns early or skips a null first
        // element.
        this(photo, photo.isVideo ? MediaTypeEnum.VIDEO : MediaTypeEnum.IMAGE, null);
    }

    public MediaRequest(Image photo, MediaTypeEnum type, MediaUploadTypeEnum tag) {
        cloudinaryId = photo.cloudinaryId;
        setTags(tag);
        this.mediaType = type.mediaType;
        this.description = photo.description;
        // Only videos get a source; for images it stays null.
        if (type == MediaTypeEnum.VIDEO) {
            this.source = photo.url;
        }
        // Size priority: the image's own positive size, then its File, then its path; if none
        // applies, width and height stay null.
        if (photo.width > 0 && photo.height > 0) {
            this.width = photo.width;
            this.height = photo.height;
        } else if (photo.file != null) {
            setMediaDimensions(photo.file);
        } else if (!Empty.isEmpty(photo.filePath)) {
            setMediaDimensions(new File(photo.filePath));
        }
    }

    /**
     * Copies the event's size as given, with no file fallback, and sets no tags, description or
     * title.
     */
    public MediaRequest(UploadToCloudinaryEvent cloudinaryEvent, MediaTypeEnum mediaTypeEnum) {
        cloudinaryId = cloudinaryEvent.publicId;
        cloudinaryName = cloudinaryEvent.origin;
        width = cloudinaryEvent.width;
        height = cloudinaryEvent.height;
        mediaType = mediaTypeEnum.mediaType;
        if (mediaTypeEnum == MediaTypeEnum.VIDEO) {
            source = cloudinaryEvent.url;
        }
    }

    public MediaRequest(UploadToCloudinaryEvent v, UploadServiceParams params, MediaTypeEnum type, MediaUploadTypeEnum... tags) {
        cloudinaryId = v.publicId;
        cloudinaryName = v.origin;
        setTags(tags);
        this.mediaType = type.mediaType;
        this.description = params.description;
        if (type == MediaTypeEnum.VIDEO) {
            this.source = v.url;
        }
        // Size priority: event, then params, then params.file, then params.filePath, e.g. an event
        // of 0x0 with params of 800x600 gives 800x600.
        if (v.width > 0 && v.height > 0) {
            this.width = v.width;
            this.height = v.height;
        } else if ((params.width > 0 && params.height > 0)) {
            this.width = params.width;
            this.height = params.height;
        } else if (params.file != null) {
            setMediaDimensions(params.file);
        } else if (!Empty.isEmpty(params.filePath)) {
            setMediaDimensions(new File(params.filePath));
        }
    }

    public MediaRequest(String cloudinaryId, String cloudinaryName, MediaTypeEnum mediaTypeEnum, String source, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaTypeEnum.mediaType;
        this.cloudinaryName = cloudinaryName;
        this.source = source;
        setTags(tags);
        // A non-empty filePath overrides this title with the file name, e.g. title "Trip" with
        // "/sdcard/a.jpg" ends as "a.jpg"; an empty path keeps "Trip" and reads no size.
        if (title != null) {
            this.title = title;
        }
        if (filePath != null) {
            File f = null;
            if (!Empty.isEmpty(filePath)) {
                f = new File(filePath);
                this.title = f.getName();
            }
            setMediaDimensions(f);
        }
        this.description = desc;
    }

    /**
     * Nothing changes when the array is empty or its first element is null; otherwise each enum's
     * type string is copied in order.
     */
    private void setTags(MediaUploadTypeEnum... tags) {
        if (Empty.isEmptyArray(tags)) {
            return;
        }

        if (tags[0] != null) {
            this.tags = new String[tags.length];
            int i = 0;
            for (MediaUploadTypeEnum t : tags) {
                this.tags[i++] = t.type;
            }
        }
    }

    private void setMediaDimensions(File file) {
        // A null or missing file leaves width and height as they were.
        if (file == null || !file.exists()) {
            return;
        }
        // Types other than image and video leave the size untouched.
        if (mediaType.equals(MediaTypeEnum.IMAGE.mediaType)) {
            FileInputStream fis = null;
            try {
                // only the bounds are decoded, not the pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                fis = new FileInputStream(file);
                BitmapFactory.decodeStream(fis, null, options);
                width = options.outWidth;
                height = options.outHeight;
            } catch (IOException e) {
                // An open failure is logged and the size is left as it was.
                Timber.e(e);
            } finally {
                FileUtils.closeQuietly(fis);
            }
        } else if (mediaType.equals(MediaTypeEnum.VIDEO.mediaType)) {
            // The size comes from a decoded frame; a null frame leaves it unchanged.
            Bitmap bitmap = ImageUtils.getVideoFrameFromFile(file);
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
        }
    }
}
