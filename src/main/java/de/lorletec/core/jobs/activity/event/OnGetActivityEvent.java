/*
 * Result event for one UserActivity, built from nothing but an event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnGetActivityEvent extends BaseEventIdJobEvent<UserActivity> {

    public OnGetActivityEvent(String eventId) {
        super(eventId);
    }
}
