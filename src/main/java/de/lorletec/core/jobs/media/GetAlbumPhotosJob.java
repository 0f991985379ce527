/*
 * Job that loads one page of an album's photos and videos as UserActivity entries. The constructor
 * gives LSJob the page and a page size of 20, and loadData requests that page with the same size.
 * createEvent tags the event with page and eventId.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumPhotosEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetAlbumPhotosJob extends LSJob<List<UserActivity>> {

    private String albumId;

    @Inject
    AlbumApi albumApi;

    public GetAlbumPhotosJob() {
    }

    public GetAlbumPhotosJob(String albumId, int page, String eventId) {
        // The 20 passed here is also hard-coded in loadData, so change both together.
        super(page, 20, eventId);
        this.albumId = albumId;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetAlbumPhotosEvent(page, this.eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        return albumApi.getAlbumPhotosVideos(albumId, page, 20).response;
    }
}
