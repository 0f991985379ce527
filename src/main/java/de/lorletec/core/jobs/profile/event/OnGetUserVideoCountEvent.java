/*
 * Event whose payload is a boxed Integer count, built from an event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnGetUserVideoCountEvent extends BaseEventIdJobEvent<Integer> {
    public OnGetUserVideoCountEvent(String eventId) {
        super(eventId);
    }
}
