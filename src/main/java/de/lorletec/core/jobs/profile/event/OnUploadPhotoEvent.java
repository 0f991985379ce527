/*
 * Event carrying the Media returned by UploadUserPhotoJob, created by that job's createEvent.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

public class OnUploadPhotoEvent extends BaseEventIdJobEvent<Media> {
    public OnUploadPhotoEvent(String eventId) {
        super(eventId);
    }
}
