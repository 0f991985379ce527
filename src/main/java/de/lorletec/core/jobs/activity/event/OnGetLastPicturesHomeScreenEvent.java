/*
 * Paged result event for a list of UserActivity, built from a page number and an event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetLastPicturesHomeScreenEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetLastPicturesHomeScreenEvent(int page, String eventId) {
        super(page, eventId);
    }
}
