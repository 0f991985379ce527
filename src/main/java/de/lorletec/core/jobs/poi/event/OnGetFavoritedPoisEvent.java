/*
 * Carries a list of Poi as its payload and is matched only by event id, without a page number.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * Holen von Poi Favorites von Server-Seite
 */
public class OnGetFavoritedPoisEvent extends BaseEventIdJobEvent<List<Poi>> {

    public OnGetFavoritedPoisEvent(String eventId) {
        super(eventId);
    }

}
