/*
 * Result event for GetAlbumPhotosJob carrying a UserActivity list; both page and eventId go to
 * BaseEventIdJobEvent.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetAlbumPhotosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetAlbumPhotosEvent(int page, String eventId) {
        super(page, eventId);
    }
}
