/*
 * Job that builds a map of POIs keyed by POI id, loading a different source for each page. Page 1
 * uses the favorites of the user's profile, page 2 the approved POIs and page 3 the not-approved
 * POIs. Any other page gives an empty map. A non-empty map is saved to the POI cache in Settings
 * when that cache is enabled, and the map is published in OnGetHomePoisEvent with page and event
 * id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GetHomePoisJob extends LSJob<HashMap<String, Poi>> {
    public static class OnGetHomePoisEvent extends BaseEventIdJobEvent<HashMap<String, Poi>> {
        public OnGetHomePoisEvent(Integer page,String eventId) {
            super(page,eventId);
        }
    }

    @Inject
    PoiApi poiApi;

    @Inject
    Settings settings;

    public GetHomePoisJob(GetHomePoisParams jobParams) {
        super(jobParams);
    }

    /**
     * Create params with an event id, set the page, then call createJob.
     */
    public static GetHomePoisParams newParams(String eventId) {
        return new GetHomePoisParams(eventId);
    }

    public static class GetHomePoisParams extends JobParams {
        public GetHomePoisParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetHomePoisJob createJob() {
            return new GetHomePoisJob(this);
        }
    }

    /**
     * @param tempList liste von gyms
     */
    private void addPoisToMap(HashMap<String, Poi> map, List<Poi> tempList) {
        // Null or empty lists add nothing. POIs with an empty id are skipped, and a later POI with
        // an already present id replaces the earlier one.
        if (!Empty.isEmptyList(tempList)) { // addiere gyms
            for (Poi tempPoi : tempList) {
                if (Empty.isEmptyString(tempPoi.getId())) continue;
                map.put(tempPoi.getId(), tempPoi);
            }
        }
    }

    @Override
    protected HashMap<String, Poi> loadData() {
        // The branches below read the page from these params, not from the job's own page field.
        GetHomePoisParams p = (GetHomePoisParams) jobParams;

        // Only the project value of these request params is used below, for the page 2 and 3
        // calls.
        RequestParams params = new RequestParams(RequestParams.POIS, null, prefs);
        HashMap<String, Poi> poisResult = new HashMap<>();
        // erste seite
        if (p.page == 1) {
            // keys, die für das Anzeigen der GYM-Liste benötigt werden:
            String fields = "favorites.pois.title,"
                    + Cloudinary.toSelect("favorites.pois.media.thumb") // titel-image
                    + "," + Cloudinary.toSelect("favorites.pois.media.headers"); // scroll-listen
            // Requests just the listed favorite fields. When the response's data is null, the map
            // stays empty.
            Profile userProfile = poiApi.getFavoritePois(settings.profileId, fields).data;
            if (userProfile != null) {
                addPoisToMap(poisResult, userProfile.getFavoritePois());
            }
        } else { // nachladungen
            // Puts the field selection into the params' sortField, which the page 2 and 3 calls
            // pass on.
            p.setSortField("title," + Cloudinary.toSelect("media.thumb") + ","
                    + Cloudinary.toSelect("media.headers"));
            if (p.page == 2) {
                // lade die freigeschalteten gyms
                addPoisToMap(poisResult, poiApi.getApprovedPois(null, null, 1, 0, p.sortField, null,
                        null, params.project, "1", null).data);
            }
            // Pages 2 and 3 exclude each other; page 4 or higher, or a page below 1, falls through
            // to an empty map.
            if (p.page == 3) {
                // nach  dem nachladen sind die nicht approveden gyms dran
                List<Poi> notApprovedPois = null;
                // An ApiException here is swallowed. The list stays null, so page 3 returns an
                // empty map instead of failing.
                try {
                    notApprovedPois = poiApi.getNotApprovedPois(null, p.sortField, params.project, 1, 0).data;
                } catch (ApiException ignore) {
                }
                addPoisToMap(poisResult, notApprovedPois);
            }
        }

        // cache
        if (!Empty.isEmptyMap(poisResult) && settings.poiCache.isEnabled()) {
            // Reached only for a non-empty map with the cache enabled, so empty pages never reach
            // the cache.
            settings.poiCache.savePois(poisResult);
        }

        return poisResult;
    }

    @Override
    protected BaseEventIdJobEvent<HashMap<String, Poi>> createEvent() {
        return new OnGetHomePoisEvent(page, eventId);
    }

}
