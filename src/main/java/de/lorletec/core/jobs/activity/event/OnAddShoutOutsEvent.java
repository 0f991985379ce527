/*
 * Result event with no payload that carries a final MediaTypeEnum, fixed at construction and
 * readable by listeners.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;

public class OnAddShoutOutsEvent extends BaseEventIdJobEvent<Void> {

    public final MediaTypeEnum mediaType;

    public OnAddShoutOutsEvent(MediaTypeEnum mediaType, String eventId) {
        super(eventId);
        this.mediaType = mediaType;
    }
}
