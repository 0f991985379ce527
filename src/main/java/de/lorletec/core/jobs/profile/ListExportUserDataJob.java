/*
 * Fetches the list of data export requests through ProfileService and reports it with an
 * OnListExportUserDataEvent for the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnListExportUserDataEvent;
import de.lorletec.core.model.user.DataExportRequest;

import java.util.List;

import javax.inject.Inject;

public class ListExportUserDataJob extends LSJob<List<DataExportRequest>> {

    @Inject
    transient ProfileService profileService;

    public ListExportUserDataJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<DataExportRequest>> createEvent() {
        return new OnListExportUserDataEvent(eventId);
    }

    @Override
    protected List<DataExportRequest> loadData() {
        // Takes no arguments, so the service alone decides which requests come back.
        return profileService.getRequestsExportUserData();
    }
}
