/*
 * Event tied to a reference string whose payload type is Void.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnAddWodPhotoEvent extends BaseEventIdJobEvent<Void> {
    public OnAddWodPhotoEvent(String reference) {
        super(reference);
    }
}
