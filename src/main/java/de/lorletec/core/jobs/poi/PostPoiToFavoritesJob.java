/*
 * Marks a POI as a favorite on the server through PoiService, then records it in the locally
 * stored user profile, and reports completion with an OnPostPoiToFavoritesEvent.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnPostPoiToFavoritesEvent;

import javax.inject.Inject;

public class PostPoiToFavoritesJob extends LSJob<Void> {

    @Inject
    Settings settings;

    @Inject
    PoiService poiService;

    private final String poiId;

    public PostPoiToFavoritesJob(String poiId, String eventId) {
        super(eventId);
        this.poiId = poiId;
    }

    @Override
    protected Void loadData() {
        poiService.favoritePoi(poiId);
        // Runs only after favoritePoi returns without throwing, so a failed request leaves the
        // local favorites unchanged.
        settings.getUserProfile2().addFavorite(poiId);
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnPostPoiToFavoritesEvent(eventId);
    }
}
