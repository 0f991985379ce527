/*
 * Paged result event for a list of UserActivity; the constructor hands page and the event id to
 * the base event.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetActivitiesEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetActivitiesEvent(int page, String eventId) {
        super(page, eventId);
    }
}
