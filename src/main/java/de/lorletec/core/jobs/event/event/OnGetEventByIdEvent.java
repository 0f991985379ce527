/*
 * Event tied to a reference string whose payload type is one Photomission.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Photomission;

public class OnGetEventByIdEvent extends BaseEventIdJobEvent<Photomission> {

    public OnGetEventByIdEvent(String reference) {
        super(reference);
    }

}
