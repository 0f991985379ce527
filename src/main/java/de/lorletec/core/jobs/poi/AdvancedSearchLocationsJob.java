/*
 * Job that runs an advanced POI search described by an AdvancedGymSearchModel. It publishes the
 * list taken from the service result's response field in an OnSearchPoiEvent with page and event
 * id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

import javax.inject.Inject;

public class AdvancedSearchLocationsJob extends LSJob<List<Poi>> {

    @Inject
    protected transient PoiService poiService;

    private AdvancedGymSearchModel gymSearchModel;

    public AdvancedSearchLocationsJob(AdvancedGymSearchModel gymSearchModel, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.gymSearchModel = gymSearchModel;
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnSearchPoiEvent(page, eventId);
    }

    @Override
    protected List<Poi> loadData() {
        // The argument order is limit before page, the reverse of the constructor's page and
        // limit.
        return poiService.searchPois(gymSearchModel, limit, page).response;
    }
}
