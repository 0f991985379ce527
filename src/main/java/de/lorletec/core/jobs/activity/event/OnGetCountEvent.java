/*
 * Result event whose payload is an Integer, tied to an event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnGetCountEvent extends BaseEventIdJobEvent<Integer> {

    public OnGetCountEvent(String eventId) {
        super(eventId);
    }
}
