package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.vacation.Vacation;

/**
 * This Event will be fired after the job was executed, of a created vacation
 */
public class OnCreateVacationEvent extends BaseEventIdJobEvent<Vacation> {

    public OnCreateVacationEvent(String id) {
        super(id);
    }
}
