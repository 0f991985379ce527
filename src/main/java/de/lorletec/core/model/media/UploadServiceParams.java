/*
 * Describes one upload request: the media (a File, a path, a Uri or a list of Image), title and
 * description, photo or video type, target ids, tags, follow-up jobs and notification texts.
 * Requests move between components through the Parceler wrapper, which writes every field except
 * listener. Builder gathers the values. Its build method wraps the single-media fields into a
 * one-element image list when no list was given and fills the notification texts from string
 * resources, and its start method picks the video or the image upload service and then builds. The
 * deprecated constructors, getters and setters work directly on the public fields.
 */
package de.lorletec.core.model.media;

import android.content.Context;
import android.net.Uri;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadService;
import de.lorletec.core.service.VideoUploadService;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UploadServiceParams {

    public File file;

    public String filePath;

    public boolean validateMinImageSize;

    public List<Image> imageList;

    public ArrayList<Integer> targetsInt;

    public ArrayList<String> targets;

    public boolean deleteAfterUpload;

    public String logo;

    public String watermark;

    public String title;

    public String description;

    public PhotoUploadTypeEnum uploadType;

    public String id;

    public int jpegOrientation;

    public String eventId;

    public Uri uri;

    public String parentId;

    public ArrayList<AutoSuggest> tags;

    public String tag;

    /**
     * Not written to a Parcel, so a copy restored from one has a null listener.
     */
    public UploadService.UploadServiceListener listener;

    public int width;

    public int height;
    public VideoUploadService.VideoUploadTypeEnum uploadTypeVideo;

    @SuppressWarnings("WeakerAccess")
    public List<SerializableJobParams> jobs;
    public String notificationTitle;
    public String notificationMessage;

    /**
     * The true default holds for the no-argument constructor; both Builder.build and the parcel
     * reader overwrite it.
     */
    public boolean autoRotateImage = true;

    public UploadServiceParams() {
    }

    /**
     * Builds a new Image from the single-media fields only; imageList is not consulted and the
     * result is not stored on this object.
     */
    public Image getSingleImage() {
        Image img = new Image();
        img.logo = logo;
        img.watermark = watermark;
        img.file = file;
        img.filePath = filePath;
        img.uri = uri;
        img.jpegOrientation = jpegOrientation;
        img.width = width;
        img.height = height;

        return img;
    }

    @Deprecated
    public UploadServiceParams(String title, String description, PhotoUploadTypeEnum uploadType,
                               String id, String eventId, String parentId) {
        this.title = title;
        this.description = description;
        this.uploadType = uploadType;
        this.id = id;
        this.eventId = eventId;
        this.parentId = parentId;
        // Minimum-size validation is turned on only for PHOTOMISSION uploads, the same rule that
        // build applies.
        validateMinImageSize = uploadType == PhotoUploadTypeEnum.PHOTOMISSION;
    }

    @Deprecated
    public UploadServiceParams(String filePath, String title, String description,
                               PhotoUploadTypeEnum uploadType, String id, String eventId, String parentId) {
        // The base constructor sets the shared fields first, and each overload then adds its one
        // media source.
        this(title, description, uploadType, id, eventId, parentId);
        this.filePath = filePath;
    }

    @Deprecated
    public UploadServiceParams(Uri uri, String title, String description,
                               PhotoUploadTypeEnum uploadType, String id, String eventId, String parentId) {
        this(title, description, uploadType, id, eventId, parentId);
        this.uri = uri;
    }

    @Deprecated
    public UploadServiceParams(List<Image> imageList, String title, String description,
                               PhotoUploadTypeEnum uploadType, String id, String eventId, String parentId) {
        this(title, description, uploadType, id, eventId, parentId);
        this.imageList = imageList;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The model id is kept in the field named id; setModelId writes the same field.
     */
    public String getModelId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public PhotoUploadTypeEnum getUploadType() {
        return uploadType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModelId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadType(PhotoUploadTypeEnum uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Mutable builder whose setters return this for chaining; the event id is the one value taken
     * in the constructor and becomes eventId on the result.
     */
    public static class Builder {
        private String logo;
        private String watermark;
        private File file;
        private String filePath;
        private Uri uri;
        private String title;
        private String description;

        private String id;
        private String uploadEventId;
        private boolean validateMinImageSize;

        private UploadService.UploadServiceListener listener;
        private int height;
        private int width;
        private PhotoUploadTypeEnum uploadType;
        private VideoUploadService.VideoUploadTypeEnum uploadTypeVideo;
        public ArrayList<Integer> targetsInt;
        public ArrayList<String> targets;
        private ArrayList<AutoSuggest> tags;
        private String tag;
        private String parentId;
        private List<SerializableJobParams> jobs;
        private boolean autoRotateImage = true;
        private List<Image> imageList;
        /**
         * Has three states: null means undecided, so start falls back on whether a video type was
         * set, while true or false forces the video or image service.
         */
        public Boolean isBuilderVideo;

        public Builder(String uploadEventId) {
            this.uploadEventId = uploadEventId;
        }

        /**
         * Replaces any earlier list with a new one-element list; a non-video image leaves
         * isBuilderVideo as it was rather than setting it to false.
         */
        public Builder image(Image image) {
            imageList = new ArrayList<>();
            imageList.add(image);
            if (image.isVideo) {
                isBuilderVideo = true;
            }
            return this;
        }

        /**
         * Keeps the caller's list itself and decides the video flag from the first element only; a
         * list that Empty.isEmpty reports as empty leaves the flag unchanged.
         */
        public Builder imageList(List<Image> imageList) {
            this.imageList = imageList;
            if (!Empty.isEmpty(imageList)) {
                if (imageList.get(0).isVideo) {
                    isBuilderVideo = true;
                } else {
                    isBuilderVideo = false;
                }
            }
            return this;
        }

        public UploadServiceParams build(Context context) {
            UploadServiceParams uploadServiceParams = new UploadServiceParams();
            // A non-empty list is used as given, so logo, watermark, file, path, Uri and size set
            // on the builder do not reach its images.
            if (!Empty.isEmpty(imageList)) {
                uploadServiceParams.imageList = imageList;
            } else {
                // No image list given: wrap the single media fields into one image
                uploadServiceParams.imageList = new ArrayList<>();
                Image img = new Image();
                img.logo = logo;
                img.watermark = watermark;
                img.file = file;
                img.filePath = filePath;
                img.uri = uri;
                img.width = width;
                img.height = height;
                // Marks the single image as video only when a video type is set, which start may
                // have filled in from the photo type just before.
                img.isVideo = uploadTypeVideo != null;
                uploadServiceParams.imageList.add(img);
            }
            uploadServiceParams.jobs = jobs;
            uploadServiceParams.tags = tags;
            uploadServiceParams.tag = tag;
            uploadServiceParams.width = width;
            uploadServiceParams.height = height;
            uploadServiceParams.title = title;
            uploadServiceParams.description = description;
            uploadServiceParams.uploadType = uploadType;
            uploadServiceParams.uploadTypeVideo = uploadTypeVideo;
            uploadServiceParams.id = id;
            uploadServiceParams.eventId = uploadEventId;
            uploadServiceParams.parentId = parentId;
            uploadServiceParams.listener = listener;
            uploadServiceParams.autoRotateImage = autoRotateImage;
            uploadServiceParams.targets = targets;
            uploadServiceParams.targetsInt = targetsInt;
            // Derived from the photo type: type(PHOTOMISSION) yields true, and any other or null
            // type yields false.
            uploadServiceParams.validateMinImageSize = uploadType == PhotoUploadTypeEnum.PHOTOMISSION;
            // The notification texts come from string resources, which is why build needs a
            // Context.
            uploadServiceParams.notificationTitle = context.getString(R.string.app_name);
            uploadServiceParams.notificationMessage = context.getString(R.string.uploading);

            return uploadServiceParams;
        }

        /**
         * isBuilderVideo true sends the request to the video service and false sends it to the
         * image service; when it is null, a set video type picks video and no video type picks
         * image.
         */
        public void start(Context context) {
            if (isBuilderVideo != null) {
                if (isBuilderVideo) {
                    // A video without its own video type borrows the matching photo type, and the
                    // null check avoids the NullPointerException that switching on a null enum
                    // throws. For example, isVideo(true) with type(GLOBAL_STREAM) and no videoType
                    // uploads with VideoUploadTypeEnum.GLOBAL_STREAM, while photo types other than
                    // the five listed leave uploadTypeVideo null.
                    if (uploadTypeVideo == null && uploadType != null) {
                        switch (uploadType) {
                            case GLOBAL_STREAM_COMMENT:
                                uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM_COMMENT;
                                break;
                            case GLOBAL_STREAM:
                                uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM;
                                break;
                            case GLOBAL_STREAM_APP:
                                uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM_APP;
                                break;
                            case PROFILE_STATUS_COMMENT:
                                uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.PROFILE_STATUS_COMMENT;
                                break;
                            case ACTIVITY_COMMENT:
                                uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.ACTIVITY_COMMENT;
                                break;
                        }
                    }
                    // The mapping above runs before build, so the derived video type reaches both
                    // uploadTypeVideo and the single image's isVideo flag.
                    VideoUploadService.startVideoUpload(context, build(context));
                } else {
                    // With isBuilderVideo false the image service is used even when a video type
                    // was set.
                    ImageUploadService.startImageUpload(context, build(context));
                }
            } else {
                if (uploadTypeVideo == null) {
                    ImageUploadService.startImageUpload(context, build(context));
                } else {
                    VideoUploadService.startVideoUpload(context, build(context));
                }
            }

        }

        public Builder autoRotateImage(boolean autoRotateImage) {
            this.autoRotateImage = autoRotateImage;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isVideo(boolean isBuilderVideo) {
            this.isBuilderVideo = isBuilderVideo;
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder job(SerializableJobParams job) {
            // Collections.singletonList is immutable, so the resulting params.jobs must not be
            // added to or removed from.
            this.jobs = Collections.singletonList(job);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder jobs(ArrayList<SerializableJobParams> jobs) {
            // The caller's list is stored by reference, so later changes to it show up in any
            // parameters built afterwards.
            this.jobs = jobs;
            return this;
        }

        public Builder listener(UploadService.UploadServiceListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder tags(ArrayList<AutoSuggest> tags) {
            this.tags = tags;
            return this;
        }

        public Builder targets(ArrayList<String> targets) {
            this.targets = targets;
            return this;
        }

        public Builder targetsInt(ArrayList<Integer> targets) {
            this.targetsInt = targets;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder type(PhotoUploadTypeEnum uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder validateMinImageSize(boolean validateMinImageSize) {
            this.validateMinImageSize = validateMinImageSize;
            return this;
        }

        public Builder videoType(VideoUploadService.VideoUploadTypeEnum uploadTypeVideo) {
            this.uploadTypeVideo = uploadTypeVideo;
            return this;
        }

        public Builder watermark(String watermark) {
            this.watermark = watermark;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }
}
