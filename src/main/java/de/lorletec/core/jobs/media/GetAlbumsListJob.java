/*
 * Job that loads a user's albums through AlbumApi. The constructor records the page and a page
 * size of 20 in LSJob, and createEvent tags the event with page and eventId. loadData sends only
 * userId.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumsEvent;
import de.lorletec.core.model.media.Album;

import java.util.List;

import javax.inject.Inject;

public class GetAlbumsListJob extends LSJob<List<Album>> {

    /**
     * Public and final, so callers can read which user the job was built for.
     */
    public final String userId;

    @Inject
    AlbumApi albumApi;

    public GetAlbumsListJob(String userId, int page, String eventId) {
        super(page, 20, eventId);
        this.userId = userId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Album>> createEvent() {
        return new OnGetAlbumsEvent(page, this.eventId);
    }

    @Override
    protected List<Album> loadData() {
        return albumApi.getAlbums(userId).response;
    }
}
