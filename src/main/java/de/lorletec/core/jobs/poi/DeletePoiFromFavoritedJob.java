/*
 * Job that removes a POI from the user's favorites, first on the server via
 * PoiService.unfavoritePoi and then in the profile held by Settings. It returns no data, and
 * OnDeletePoiFromFavoritesEvent carries only the event id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnDeletePoiFromFavoritesEvent;

import javax.inject.Inject;

public class DeletePoiFromFavoritedJob extends LSJob<Void> {
    @Inject
    PoiService poiService;
    @Inject
    Settings settings;

    private final String poiId;

    public DeletePoiFromFavoritedJob(String poiId, String eventId) {
        super(eventId);
        this.poiId = poiId;
    }

    @Override
    protected Void loadData() {
        poiService.unfavoritePoi(poiId);
        // Runs after the server call, so if unfavoritePoi throws, the local profile keeps the
        // favorite.
        settings.getUserProfile2().removeFavorite(poiId);
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeletePoiFromFavoritesEvent(eventId);
    }
}
