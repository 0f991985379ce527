/*
 * Event keyed by an event id whose result value is a single Vacation.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.vacation.Vacation;

public class OnGetVacationEvent extends BaseEventIdJobEvent<Vacation> {

    public OnGetVacationEvent(String id) {
        super(id);
    }
}
