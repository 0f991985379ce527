/*
 * Adds a video shout-out through ActivityService. The job holds one Media object, and loadData
 * passes it to addShoutoutsMedia as a VIDEO of upload type SHOUTOUTS_VIDEO. createEvent reports
 * the job as an OnAddShoutOutsEvent tagged VIDEO.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnAddShoutOutsEvent;
import de.lorletec.core.model.media.Media;

import javax.inject.Inject;

public class AddShoutOutsVideoJob extends LSJob<Void> {

    @Inject
    protected transient ActivityService activityService;

    private Media media;

    public AddShoutOutsVideoJob(Media media) {
        // Unlike the photo job, this passes an empty string to the LSJob constructor rather than
        // an id taken from the media.
        super("");
        this.media = media;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnAddShoutOutsEvent(MediaTypeEnum.VIDEO, eventId);
    }

    @Override
    protected Void loadData() {
        activityService.addShoutoutsMedia(media, MediaTypeEnum.VIDEO, MediaUploadTypeEnum.SHOUTOUTS_VIDEO, "member-stuff");
        return null;
    }
}
