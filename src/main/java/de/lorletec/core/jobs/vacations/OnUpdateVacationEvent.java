/*
 * Event keyed by an event id that carries the Vacation returned by UpdateVacationJob.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.vacation.Vacation;

public class OnUpdateVacationEvent extends BaseEventIdJobEvent<Vacation> {

    public OnUpdateVacationEvent(String id) {
        super(id);
    }
}
