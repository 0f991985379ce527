/*
 * Job that fetches one vacation from the profile service by id and publishes it in an
 * OnGetVacationEvent, converted to a Vacation.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import javax.inject.Inject;

/**
 * Fetches a Vacation by id
 */
public class GetVacationByIdJob extends LSJob<Vacation> {

    @Inject
    protected transient ProfileService profileService;

    private String id;
    private String select;
    private String include;

    /**
     * Loads the vacation with the server's default fields (owner and participants).
     */
    public GetVacationByIdJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected Vacation loadData() {
        VacationPost p = profileService.getVacation(id, select, include);
        // When the vacation is not found, the job clears publishResult and returns null instead of
        // building a Vacation.
        if (p == null) {
            publishResult = false;
            return null;
        }
        // Wraps the fetched post into the Vacation model.
        return new Vacation(p);
    }

    @Override
    protected BaseEventIdJobEvent<Vacation> createEvent() {
        return new OnGetVacationEvent(eventId);
    }
}
