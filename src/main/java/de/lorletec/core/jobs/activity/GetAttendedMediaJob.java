/*
 * Loads one page of media activities for a POI id through ActivityService.getAttendedMedia and
 * reports them in an OnGetUploadedMediaEvent that carries the page number.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetUploadedMediaEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Media uploaded on a POI
 */
public class GetAttendedMediaJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient ActivityService activityService;

    /**
     * POI id, passed unchanged to the service along with the page and limit.
     */
    private String poi;

    public GetAttendedMediaJob(String poi, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.poi = poi;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetUploadedMediaEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        // Uses page and limit as stored by the LSJob constructor.
        return activityService.getAttendedMedia(poi, page, limit);
    }
}
