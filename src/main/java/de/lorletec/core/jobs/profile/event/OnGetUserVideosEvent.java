/*
 * Event whose payload is a list of UserActivity items, with the status code and event id forwarded
 * to the base class.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetUserVideosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetUserVideosEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
