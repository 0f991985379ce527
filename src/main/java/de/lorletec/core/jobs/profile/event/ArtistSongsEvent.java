/*
 * Event carrying a list of ArtistSong results, with the status code and event id passed straight
 * to BaseEventIdJobEvent.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.ArtistSong;

import java.util.List;

public class ArtistSongsEvent extends BaseEventIdJobEvent<List<ArtistSong>> {
    public ArtistSongsEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
