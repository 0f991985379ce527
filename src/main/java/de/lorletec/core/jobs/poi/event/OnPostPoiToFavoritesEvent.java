package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Hinzufügen von einem POI zu den Favoriten
 */
public class OnPostPoiToFavoritesEvent extends BaseEventIdJobEvent<Void> {

    /**
     * Carries no data, only the event id of the added favorite.
     */
    public OnPostPoiToFavoritesEvent(String eventId) {
        super(eventId);
    }
}
