/*
 * Job that creates an album through AlbumApi and yields the album the server returns (the
 * response's data field). createEvent tags the result event with the eventId given to the
 * constructor.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnCreateAlbumEvent;
import de.lorletec.core.model.media.Album;

import javax.inject.Inject;

public class CreateAlbumJob extends LSJob<Album> {

    /**
     * Album exactly as the caller passed it; loadData sends this reference unchanged.
     */
    private Album album;

    @Inject
    AlbumApi albumApi;

    public CreateAlbumJob(Album album, String eventId) {
        super(eventId);
        this.album = album;
    }

    @Override
    protected BaseEventIdJobEvent<Album> createEvent() {
        return new OnCreateAlbumEvent(this.eventId);
    }

    @Override
    protected Album loadData() {
        return albumApi.createAlbum(album).data;
    }
}
