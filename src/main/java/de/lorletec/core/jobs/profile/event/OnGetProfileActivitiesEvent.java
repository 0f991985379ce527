/*
 * Paged event for UserActivity lists: besides the status code and event id, it keeps the page
 * number the sender supplies.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetProfileActivitiesEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public int page;

    public OnGetProfileActivitiesEvent(int statusCode, int page, String eventId) {
        super(statusCode, eventId);
        this.page = page;
    }
}
