/*
 * Groups up to three MediaRequest slots, thumb, photo and video, into one object that Parceler can
 * parcel. The constructors and the static createPhoto and createVideo factories each build a
 * container and fill one slot, and the setters replace a slot and return this, so calls can be
 * chained: for example, createPhoto(...).setVideo(id, type) fills both photo and video. Slots that
 * are never set stay null.
 */
package de.lorletec.core.model.media.upload;

import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;

import org.parceler.Parcel;

@Parcel
public class MediaUploadContainer {
    public MediaRequest thumb;
    public MediaRequest photo;
    public MediaRequest video;

    public MediaUploadContainer() {
    }

    /**
     * Fills only thumb, as an image request that copies the event's size as given.
     */
    public MediaUploadContainer(UploadToCloudinaryEvent cloudinaryEvent) {
        thumb = new MediaRequest(cloudinaryEvent, MediaTypeEnum.IMAGE);
    }

    /**
     * isVideo picks the slot, and the other slot stays null; the request falls back from the
     * event's size to params and then to a file for its dimensions.
     */
    public MediaUploadContainer(UploadToCloudinaryEvent cloudinaryEvent, UploadServiceParams params, boolean isVideo, MediaUploadTypeEnum... tags) {
        if (isVideo) {
            video = new MediaRequest(cloudinaryEvent, params, MediaTypeEnum.VIDEO, tags);
        } else {
            photo = new MediaRequest(cloudinaryEvent, params, MediaTypeEnum.IMAGE, tags);
        }
    }

    public MediaUploadContainer setPhoto(String cloudinaryId, MediaTypeEnum type) {
        // Carries only the id and type; with a null filePath no size lookup runs, so width, height
        // and title stay null.
        photo = new MediaRequest(cloudinaryId, null, type, null, null, null, null, null);
        return this;
    }

    public static MediaUploadContainer createPhoto(String cloudinaryId, String cloudinaryName, MediaTypeEnum type, String source, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        MediaUploadContainer c = new MediaUploadContainer();
        return c.setPhoto(cloudinaryId, cloudinaryName, type, source, desc, filePath, title, tags);
    }

    public MediaUploadContainer setPhoto(String cloudinaryId, String cloudinaryName, MediaTypeEnum type, String source, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        photo = new MediaRequest(cloudinaryId, cloudinaryName, type, source, desc, filePath, title, tags);
        return this;
    }

    /**
     * The event is wrapped in a Media first, so the source becomes that media's default URL and
     * the size comes from the media.
     */
    public static MediaUploadContainer createPhoto(UploadToCloudinaryEvent cloudinaryEvent, MediaTypeEnum type, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        MediaUploadContainer c = new MediaUploadContainer();
        return c.setPhoto(new Media(cloudinaryEvent), null, type, desc, filePath, title, tags);
    }

    public static MediaUploadContainer createPhoto(Media media, MediaTypeEnum type, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        MediaUploadContainer c = new MediaUploadContainer();
        return c.setPhoto(media, null, type, desc, filePath, title, tags);
    }

    private MediaUploadContainer setPhoto(Media photo, String cloudinaryName, MediaTypeEnum type, String desc, String filePath, String title, MediaUploadTypeEnum... tags) {
        this.photo = new MediaRequest(photo, type, desc, filePath, title, tags);
        return this;
    }

    public MediaUploadContainer setVideo(String cloudinaryId, String cloudinaryName, String source, MediaTypeEnum type, String desc, MediaUploadTypeEnum... tags) {
        // filePath and title are passed as null, so no size is read from a file and title stays
        // null.
        video = new MediaRequest(cloudinaryId, cloudinaryName, type, source, desc, null, null, tags);
        return this;
    }

    public MediaUploadContainer setVideo(String cloudinaryId, MediaTypeEnum type) {
        // Carries only the id and type, like the short setPhoto but for the video slot.
        video = new MediaRequest(cloudinaryId, null, type, null, null, null, null, null);
        return this;
    }

    /**
     * Builds a new container with only the video slot filled, through setVideo.
     */
    public static MediaUploadContainer createVideo(String cloudinaryId, String cloudinaryName, String source, MediaTypeEnum type, String desc, MediaUploadTypeEnum... tags) {
        MediaUploadContainer c = new MediaUploadContainer();
        return c.setVideo(cloudinaryId, cloudinaryName, source, type, desc, tags);
    }
}
