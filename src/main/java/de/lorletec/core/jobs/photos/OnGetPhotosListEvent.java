/*
 * Job event whose result is a list of UserActivity; it is built from a page number and an event
 * id.
 */
package de.lorletec.core.jobs.photos;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetPhotosListEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetPhotosListEvent( int page, String eventId) {
        super(page, eventId);
    }
}
