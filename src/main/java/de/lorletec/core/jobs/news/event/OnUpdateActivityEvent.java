/*
 * Job event with a Boolean result. It is built from an event id and also exposes the
 * ActivityApiType given at construction.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnUpdateActivityEvent extends BaseEventIdJobEvent<Boolean> {

    public ActivityApiType activityType;

    public OnUpdateActivityEvent(ActivityApiType activity_type, String eventId) {
        super(eventId);
        this.activityType = activity_type;
    }
}
