package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.List;

/**
 * Bekommen von die Liste von POI Titeln von Server-Seite
 */
public class OnGetPoiTitlesListEvent extends BaseEventIdJobEvent<List<ProfilePoi>> {

    /**
     * Carries the page so headers are only expected with page 1 results.
     */
    public OnGetPoiTitlesListEvent(int page, String eventId) {
        super(page, eventId);
    }

}
