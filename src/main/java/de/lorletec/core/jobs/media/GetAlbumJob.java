/*
 * Job that fetches one album by id through AlbumApi and returns the response field of the call's
 * result. createEvent tags the result event with the inherited eventId.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumEvent;
import de.lorletec.core.model.media.Album;

import javax.inject.Inject;

public class GetAlbumJob extends LSJob<Album> {

    private String albumId;

    @Inject
    AlbumApi albumApi;

    /**
     * With this constructor albumId stays null, and loadData passes it to getAlbum unchanged.
     */
    public GetAlbumJob() {
    }

    public GetAlbumJob(String albumId) {
        this.albumId = albumId;
    }

    @Override
    protected BaseEventIdJobEvent<Album> createEvent() {
        return new OnGetAlbumEvent(this.eventId);
    }

    @Override
    protected Album loadData() {
        return albumApi.getAlbum(albumId).response;
    }
}
