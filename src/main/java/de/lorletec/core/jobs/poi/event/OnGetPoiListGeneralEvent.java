/*
 * Carries a list of Poi together with a page number and event id, so listeners can tell which page
 * arrived.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * Liste von POIs
 */
public class OnGetPoiListGeneralEvent extends BaseEventIdJobEvent<List<Poi>> {

    public OnGetPoiListGeneralEvent(int page, String eventId) {
        super(page, eventId);
    }
}
