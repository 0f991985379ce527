package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * This Event will be fired after the job was executed, of a deleted vacation
 */
public class OnDeleteVacationEvent extends BaseEventIdJobEvent<Void> {

    public OnDeleteVacationEvent(String id) {
        super(id);
    }
}
