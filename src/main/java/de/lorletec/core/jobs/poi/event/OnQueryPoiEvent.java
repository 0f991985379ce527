/*
 * Carries a list of Poi as its payload and is matched only by event id, without a page number.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * Abfragen von Pois vom Server
 */
public class OnQueryPoiEvent extends BaseEventIdJobEvent<List<Poi>> {

    public OnQueryPoiEvent(String eventId) {
        super(eventId);
    }

}
