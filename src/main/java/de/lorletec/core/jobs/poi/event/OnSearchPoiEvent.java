/*
 * Created by SearchLocationsJob.createEvent from the job's page and event id, and typed to match
 * the List<Poi> that its loadData returns.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * Ergebnis der Poi-Suche
 */
public class OnSearchPoiEvent extends BaseEventIdJobEvent<List<Poi>> {

    public OnSearchPoiEvent(int page, String eventId) {
        super(page, eventId);
    }
}
