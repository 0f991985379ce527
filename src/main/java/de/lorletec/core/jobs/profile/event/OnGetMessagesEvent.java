/*
 * Event with a UserActivity list payload. One constructor takes a status code and event id; the
 * other takes only the event id and leaves any status to the base class.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetMessagesEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetMessagesEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }

    public OnGetMessagesEvent(String eventId) {
        super(eventId);
    }
}
