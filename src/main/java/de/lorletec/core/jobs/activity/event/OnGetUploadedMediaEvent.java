/*
 * Paged result event holding a list of UserActivity, with page and event id passed to the base
 * event.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetUploadedMediaEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetUploadedMediaEvent(int page, String eventId) {
        super(page, eventId);
    }
}
