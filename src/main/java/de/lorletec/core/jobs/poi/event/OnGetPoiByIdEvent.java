/*
 * Carries a single Poi as its payload and is matched to its request only by event id.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

/**
 * Holen eines Pois vom Server
 */
public class OnGetPoiByIdEvent extends BaseEventIdJobEvent<Poi> {

    public OnGetPoiByIdEvent(String eventId) {
        super(eventId);
    }

}
