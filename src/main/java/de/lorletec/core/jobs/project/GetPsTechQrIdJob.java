/*
 * Fetches a QR id from ProjectService in loadData and publishes the string through
 * GetPsTechQrIdJobEvent, created with the event id the job was constructed with.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class GetPsTechQrIdJob extends LSJob<String> {
    @Inject
    protected transient ProjectService projectService;

    public GetPsTechQrIdJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new GetPsTechQrIdJobEvent(eventId);
    }

    @Override
    protected String loadData() {
        return projectService.getPsTechQrId();
    }

    /**
     * Its constructor is public, so code outside this package can also create the event.
     */
    public static class GetPsTechQrIdJobEvent extends BaseEventIdJobEvent<String> {
        public GetPsTechQrIdJobEvent(String eventId) {
            super(eventId);
        }
    }
}
