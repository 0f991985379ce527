/*
 * Carries no result data, being typed Void, and is matched to its job only through the event id
 * given to the base class.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Hinzufügen eines Fotos zum POI
 */
public class OnAddPoiPhotoEvent extends BaseEventIdJobEvent<Void> {

    public OnAddPoiPhotoEvent(String eventId) {
        super(eventId);
    }
}
