/*
 * Result event with no payload; activityId starts null and is set by the caller after
 * construction.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnHidePostEvent extends BaseEventIdJobEvent<Void> {
    /** The hidden post. */
    public String activityId;

    public OnHidePostEvent(String eventId) {
        super(eventId);
    }
}
