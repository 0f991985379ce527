/*
 * Result event for GetMediaObjectJob carrying one Media, tagged only with an eventId.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

public class OnGetMediaEvent extends BaseEventIdJobEvent<Media> {
    public OnGetMediaEvent(String eventId) {
        super(eventId);
    }
}
