/*
 * Event carrying the Media from UploadUserVideoJob, created by that job's createEvent with its
 * event id.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

public class OnUploadVideoEvent extends BaseEventIdJobEvent<Media> {
    public OnUploadVideoEvent(String eventId) {
        super(eventId);
    }
}
