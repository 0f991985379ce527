/*
 * Asks ProfileService to start an export of the user's data and delivers the returned
 * DataExportRequest in an OnRequestExportUserDataEvent under the given eventId.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.core.model.user.DataExportRequest;

import javax.inject.Inject;

public class RequestExportUserDataJob extends LSJob<DataExportRequest> {

    /**
     * Being transient, the service is skipped by Java serialization and must be injected again
     * after a job is deserialized.
     */
    @Inject
    transient ProfileService profileService;

    public RequestExportUserDataJob(String eventId) {
        super(eventId);
    }

    @Override
    protected DataExportRequest loadData() {
        return profileService.requestExportUserData();
    }

    @Override
    protected BaseEventIdJobEvent<DataExportRequest> createEvent() {
        return new OnRequestExportUserDataEvent(eventId);
    }
}
