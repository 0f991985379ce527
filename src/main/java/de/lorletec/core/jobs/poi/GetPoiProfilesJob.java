/*
 * Loads the profiles tied to a POI by handing a PoiApi.ProfilesRequest to poiService.getProfiles.
 * It reports them in an OnGetProfilesEvent that takes its page from that same request rather than
 * from job params.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class GetPoiProfilesJob extends LSJob<List<Profile>>  {

    @Inject
    protected transient PoiService poiService;

    /**
     * Fixed at construction and read by both loadData and createEvent, so it must not be null.
     */
    private final PoiApi.ProfilesRequest request;

    public GetPoiProfilesJob(PoiApi.ProfilesRequest request, String eventId) {
        super(eventId);
        this.request = request;
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesEvent(request.page, eventId);
    }

    @Override
    protected List<Profile> loadData() {
        return poiService.getProfiles(request);
    }
}
