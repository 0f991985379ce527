/*
 * Loads a list of Pois for an OnGetPoiListGeneralEvent tagged with the job's page and eventId.
 * When the params carry POI ids, loadData fetches each id on its own, passing the shared filter,
 * language, active, wanted, sortField and category. Otherwise it hands the whole params to
 * poiService.get.
 */
package de.lorletec.core.jobs.poi;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiListGeneralEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class GetPoiListGeneralJob extends LSJob<List<Poi>> {

    @Keep
    public GetPoiListGeneralJob(JobParams params) {
        super(params);
    }

    @Inject
    protected transient PoiService poiService;

    public static class GetPoiListGeneralJobParams extends JobParams<GetPoiListGeneralJob> {
        /**
         * Iterated as a HashSet, so the returned list does not follow the order in which the ids
         * were added.
         */
        public HashSet<String> poiIds;

        protected GetPoiListGeneralJobParams() {
            super(null);
        }
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnGetPoiListGeneralEvent(page, eventId);
    }

    @Override
    protected List<Poi> loadData() {
        GetPoiListGeneralJobParams p = (GetPoiListGeneralJobParams) jobParams;
        if (!Empty.isEmpty(p.poiIds)) {
            // One getById request per id: three ids mean three calls and a three-element list.
            List<Poi> pois = new ArrayList<>(p.poiIds.size());
            for (String id : p.poiIds) {
                pois.add(poiService.getById(id, jobParams.filter, jobParams.language, jobParams.active, jobParams.wanted,
                        jobParams.sortField, jobParams.category));
            }
            return pois;
        }
        return poiService.get(jobParams);
    }

}
