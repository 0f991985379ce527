/*
 * Job that fetches a list of UserActivity entries for one id from PhotosService and publishes them
 * in an OnGetPhotosListEvent. The constructor fixes page 1 and limit 20, and loadData passes the
 * inherited page and limit to the service.
 */
package de.lorletec.core.jobs.photos;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetPhotosListJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient PhotosService photosService;

    private final String id;

    public GetPhotosListJob(String id, String eventId ) {
        super(1, 20,eventId);
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetPhotosListEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        return photosService.getPhotos(id, page, limit);
    }
}
