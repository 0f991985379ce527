/*
 * Fetches the user activities that hold a POI's photos by passing the job params unchanged to
 * poiService.getPhotos, with null as the second argument. It reports them in an
 * OnGetPoiPhotosEvent tagged with the job's page and eventId.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiPhotosEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetPoiPhotosJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient PoiService poiService;

    public GetPoiPhotosJob(JobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetPoiPhotosEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        return poiService.getPhotos(jobParams, null);
    }

}
