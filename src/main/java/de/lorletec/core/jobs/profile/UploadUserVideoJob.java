/*
 * Job that uploads an existing Media object as a profile video. loadData always calls
 * ProfileService.uploadUserMedia with MediaTypeEnum.VIDEO and MediaUploadTypeEnum.PROFILE_VIDEOS,
 * so only the source varies, and createEvent supplies an OnUploadVideoEvent with the job's event
 * id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUploadVideoEvent;
import de.lorletec.core.model.media.Media;

import javax.inject.Inject;

public class UploadUserVideoJob extends LSJob<Media> {
    @Inject
    protected transient ProfileService profileService;

    /**
     * Set once in the constructor and passed on by reference, never read by the job itself.
     */
    private final Media source;

    public UploadUserVideoJob(Media source, String eventId) {
        super(eventId);
        this.source = source;
    }

    @Override
    protected BaseEventIdJobEvent<Media> createEvent() {
        return new OnUploadVideoEvent(eventId);
    }

    @Override
    protected Media loadData() {
        return profileService.uploadUserMedia(MediaTypeEnum.VIDEO, this.source, MediaUploadTypeEnum.PROFILE_VIDEOS);
    }
}
