/*
 * Event with a UserActivity payload, built from the event id alone with no status code.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnCreateMessageEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnCreateMessageEvent(String eventId) {
        super(eventId);
    }
}
