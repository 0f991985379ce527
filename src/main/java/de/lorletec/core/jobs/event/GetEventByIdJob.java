/*
 * Fetches one photo mission by id through PhotomissionService. The result is delivered in an
 * OnGetEventByIdEvent tagged with the job's event id.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnGetEventByIdEvent;
import de.lorletec.core.model.Photomission;

import javax.inject.Inject;

/**
 * Service call to get a photo mission (event) by id.
 */
public class GetEventByIdJob extends LSJob<Photomission> {

    @Inject
    protected transient PhotomissionService photomissionService;

    /**
     * Final, so a job always looks up the id it was built with.
     */
    private final String photomissionId;

    public GetEventByIdJob(String photomissionId, String eventId) {
        super(eventId);
        this.photomissionId = photomissionId;
    }

    @Override
    protected BaseEventIdJobEvent<Photomission> createEvent() {
        return new OnGetEventByIdEvent(eventId);
    }

    @Override
    protected Photomission loadData() {
        // Passes the service's result through unchanged.
        return photomissionService.get(photomissionId);
    }
}
