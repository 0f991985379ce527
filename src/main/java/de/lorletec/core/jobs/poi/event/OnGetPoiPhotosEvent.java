/*
 * Carries a list of UserActivity entries as photo results, together with the page number and event
 * id of the request.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Liste von Fotos vom POI holen
 */
public class OnGetPoiPhotosEvent extends BaseEventIdJobEvent<List<UserActivity>> {

    public OnGetPoiPhotosEvent(int page, String eventId) {
        super(page, eventId);
    }
}
