/*
 * Reference-keyed event with no payload, as its type argument is Void.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnAddNewsPhotoEvent extends BaseEventIdJobEvent<Void> {

    public OnAddNewsPhotoEvent(String reference) {
        super(reference);
    }
}
