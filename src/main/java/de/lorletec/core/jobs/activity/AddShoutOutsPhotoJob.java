/*
 * Adds an image shout-out through ActivityService. The text, id, source and local file path given
 * at construction are kept, and loadData passes them to addShoutoutsMedia as an IMAGE of upload
 * type SHOUTOUTS_IMAGE. createEvent reports the job as an OnAddShoutOutsEvent tagged IMAGE.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnAddShoutOutsEvent;

import javax.inject.Inject;

public class AddShoutOutsPhotoJob extends LSJob<Void> {

    /**
     * transient keeps the service out of Java serialization of the job. It must be injected before
     * loadData runs, or the call there throws NullPointerException.
     */
    @Inject
    protected transient ActivityService activityService;

    private final String title;
    private final String description;
    private final String publicId;
    private final String source;
    private final String filePath;

    public AddShoutOutsPhotoJob(String title, String description, String publicId, String source, String filePath) {
        // publicId goes to the LSJob constructor, in the slot other jobs fill with their event id,
        // and is also kept for the service call.
        super(publicId);

        this.title = title;
        this.description = description;
        this.publicId = publicId;
        this.source = source;
        this.filePath = filePath;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnAddShoutOutsEvent(MediaTypeEnum.IMAGE, eventId);
    }

    @Override
    protected Void loadData() {
        activityService.addShoutoutsMedia(title, description, publicId, source, filePath, MediaTypeEnum.IMAGE, MediaUploadTypeEnum.SHOUTOUTS_IMAGE, "member-stuff");
        // The job yields no value; null satisfies the Void result type.
        return null;
    }
}
