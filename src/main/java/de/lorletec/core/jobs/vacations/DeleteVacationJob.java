/*
 * Job that deletes a vacation on the server through the profile service, then removes it from the
 * local database. It publishes an OnDeleteVacationEvent with no result.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.DB;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

/**
 * Deletes a vacation
 */
public class DeleteVacationJob extends LSJob<Void> {

    @Inject
    protected transient ProfileService profileService;

    private String vacationId;

    public DeleteVacationJob(String id, String eventId) {
        super(eventId);
        vacationId = id;
    }

    @Override
    protected Void loadData() {
        // Remote deletion comes first, so the local row is removed only after this call returns.
        profileService.deleteVacation(vacationId);

        DB.deleteVacation(vacationId);
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeleteVacationEvent(eventId);
    }
}
