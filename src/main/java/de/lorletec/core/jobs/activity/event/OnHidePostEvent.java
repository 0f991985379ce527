package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Completion signal only; it has no result value.
 */
public class OnHidePostEvent extends BaseEventIdJobEvent<Void> {
    public OnHidePostEvent(String eventId) {
        super(eventId);
    }
}
