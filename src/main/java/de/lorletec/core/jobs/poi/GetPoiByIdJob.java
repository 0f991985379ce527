/*
 * Loads one Poi through PoiService and reports it in an OnGetPoiByIdEvent. A job built from
 * GetPoiByIdJobParams queries by those params and, when the result is the user's own Poi, may copy
 * its check-in count into the stored user profile. A job built from an id and an event id instead
 * falls back to poiService.get(id). The params' createJob copies the params name into the job's
 * eventId, which createEvent then uses.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.gyms.Poi;

import javax.inject.Inject;

public class GetPoiByIdJob extends LSJob<Poi> {

    @Inject
    Settings settings;

    @Inject
    PoiService poiService;

    /**
     * Set only by the id-based constructor, and read by loadData only when jobParams is null.
     */
    private String id;

    public GetPoiByIdJob(GetPoiByIdJobParams params) {
        super(params);
    }

    @Override
    protected Poi loadData() {
        if (jobParams != null) {
            GetPoiByIdJobParams params = (GetPoiByIdJobParams) jobParams;
            Poi poi = poiService.getById(params);

            // True only for a non-null Poi whose id equals the stored profile's poiId, so any
            // other Poi never touches the local profile.
            boolean doUpdateUserDb = poi != null
                    && poi.getId().equals(settings.getUserProfile().poiId)
                    // do not update if we only want specific fields
                    && params.sortField == null;

            if (doUpdateUserDb) {
                // update the stored number of checkins if it differs
                if (params.filter != null && params.filter.contains("sub_project")) {
                    SubProjectSettings studioSettings = poi.getSubProjectSettings();
                    // The count is written and saved only when the sub-project settings enable
                    // showing it and it differs, so an unchanged count skips
                    // updateUserProfileData.
                    if (studioSettings != null && studioSettings.displayNumberOfCheckInsInMobApp &&
                            poi.checkins_number != settings.getUserProfile().checkinsNumber) {
                        settings.getUserProfile().checkinsNumber = poi.checkins_number;
                        settings.updateUserProfileData();
                    }
                }
            }

            return poi;
        }
        else {
            return poiService.get(id);
        }
    }

    public GetPoiByIdJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    public static GetPoiByIdJobParams createParams(String eventId) {
        return new GetPoiByIdJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Poi> createEvent() {
        return new OnGetPoiByIdEvent(eventId);
    }

    public static class GetPoiByIdJobParams extends JobParams {

        public GetPoiByIdJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetPoiByIdJob createJob() {
            GetPoiByIdJob job = new GetPoiByIdJob(this);
            job.eventId = name;
            return job;
        }
    }
}
