/*
 * Result event for GetAlbumsListJob carrying an Album list, tagged with page and eventId.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

import java.util.List;

public class OnGetAlbumsEvent extends BaseEventIdJobEvent<List<Album>> {
    public OnGetAlbumsEvent(int page, String eventId) {
        super(page, eventId);
    }
}
