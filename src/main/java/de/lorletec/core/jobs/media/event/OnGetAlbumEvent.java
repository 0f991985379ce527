/*
 * Result event for GetAlbumJob carrying one Album, tagged only with an eventId.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

public class OnGetAlbumEvent extends BaseEventIdJobEvent<Album> {
    public OnGetAlbumEvent(String eventId) {
        super(eventId);
    }
}
