package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Result-less event; type is null when built with the id-only constructor.
 */
public class OnDeleteActivityEvent extends BaseEventIdJobEvent<Void> {
    public ActivityApiType type;
    /** The deleted activity (or the target of the deleted like, comment or rating). */
    public String activityId;

    public OnDeleteActivityEvent(ActivityApiType type, String eventId) {
        super(eventId);
        this.type = type;
    }

    public OnDeleteActivityEvent(String eventId) {
        super(eventId);
    }
}
