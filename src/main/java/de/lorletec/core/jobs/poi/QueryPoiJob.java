/*
 * Runs a QueryRequest through poiService.query and reports the resulting Pois in an
 * OnQueryPoiEvent.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnQueryPoiEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

import javax.inject.Inject;

public class QueryPoiJob extends LSJob<List<Poi>> {

    @Inject
    protected transient PoiService poiService;

    /**
     * Final and set once by the constructors; loadData passes it on unchanged.
     */
    private final QueryRequest queryRequest;

    public QueryPoiJob(QueryRequest req, String evId) {
        super(evId);
        queryRequest = req;
        this.eventId = evId;
    }

    /**
     * Same as the two-argument form with a null event id, which createEvent then passes along.
     */
    public QueryPoiJob(QueryRequest req) {
        this(req, null);
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnQueryPoiEvent(eventId);
    }

    @Override
    protected List<Poi> loadData() {
        return poiService.query(queryRequest);
    }
}
