/*
 * Job that fetches a single Media object by id through ActivityApi and returns the response's data
 * field. createEvent tags the event with the eventId given to the constructor.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.model.media.Media;

import javax.inject.Inject;

public class GetMediaObjectJob extends LSJob<Media> {

    private final String id;

    @Inject
    protected transient ActivityApi activityApi;

    public GetMediaObjectJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<Media> createEvent() {
        return new OnGetMediaEvent(this.eventId);
    }

    @Override
    protected Media loadData() {
        return activityApi.getMedia(id).data;
    }
}
