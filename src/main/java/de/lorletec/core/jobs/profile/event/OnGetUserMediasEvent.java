/*
 * Event carrying a list of UserActivity items, with the status code and event id forwarded
 * unchanged to BaseEventIdJobEvent.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetUserMediasEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetUserMediasEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
