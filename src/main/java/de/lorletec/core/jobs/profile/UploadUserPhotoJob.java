/*
 * Job that uploads one user media item through ProfileService.uploadUserMedia and produces the
 * resulting Media; createEvent supplies an OnUploadPhotoEvent with the job's event id. Every
 * upload detail is fixed in the constructor and forwarded unchanged by loadData.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUploadPhotoEvent;
import de.lorletec.core.model.media.Media;

import javax.inject.Inject;

public class UploadUserPhotoJob extends LSJob<Media> {
    @Inject
    protected transient ProfileService profileService;
    private String cloudinaryId;
    private MediaTypeEnum mediaType;
    private String parent;
    private String comment;
    private MediaUploadTypeEnum mediaUploadTypeEnum;
    private String source;
    private String filePath;

    public UploadUserPhotoJob(String cloudinaryId, String source, String filePath, MediaTypeEnum mediaType, String parent, String comment, MediaUploadTypeEnum mediaUploadTypeEnum, String eventId) {
        super(eventId);
        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType;
        this.parent = parent;
        this.comment = comment;
        this.mediaUploadTypeEnum = mediaUploadTypeEnum;
        this.source = source;
        this.filePath = filePath;
    }

    @Override
    protected BaseEventIdJobEvent<Media> createEvent() {
        return new OnUploadPhotoEvent(eventId);
    }

    @Override
    protected Media loadData() {
        // The argument order here is cloudinaryId, parent, comment, mediaType, source, filePath,
        // upload type, which differs from the constructor's order. Several of these are Strings,
        // so swapping two of them would still compile.
        return profileService.uploadUserMedia(this.cloudinaryId, this.parent, this.comment, this.mediaType, this.source, this.filePath, this.mediaUploadTypeEnum);
    }
}
