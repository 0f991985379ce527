/*
 * Result event for CreateAlbumJob carrying an Album, tagged only with an eventId.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

public class OnCreateAlbumEvent extends BaseEventIdJobEvent<Album> {
    public OnCreateAlbumEvent(String eventId) {
        super(eventId);
    }
}
