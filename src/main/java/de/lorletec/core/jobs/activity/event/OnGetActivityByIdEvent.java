/*
 * Result event carrying a single UserActivity, identified only by its event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnGetActivityByIdEvent extends BaseEventIdJobEvent<UserActivity> {

    public OnGetActivityByIdEvent(String eventId) {
        super(eventId);
    }
}
