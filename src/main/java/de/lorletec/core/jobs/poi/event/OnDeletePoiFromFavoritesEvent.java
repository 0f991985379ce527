package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Löschen von einem POI aus den Favoriten
 */
public class OnDeletePoiFromFavoritesEvent extends BaseEventIdJobEvent<Void> {

    /**
     * Carries no data, only the event id of the removal.
     */
    public OnDeletePoiFromFavoritesEvent(String eventId) {
        super(eventId);
    }
}
