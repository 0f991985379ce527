/*
 * Job that fetches the current user's favorite POIs from ProfileService using the profile id
 * stored in Settings. It copies them into the local profile and returns the same list in an
 * OnGetFavoritedPoisEvent.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetFavoritedPoisEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetFavoritedPoisJob extends LSJob<List<Poi>> {

    @Inject
    ProfileService api;

    @Inject
    Settings settings;

    @Override
    protected List<Poi> loadData() {
        List<Poi> list = api.getFavoritedPois(settings.profileId);
        // The cast requires the service to return an ArrayList; any other List implementation
        // throws ClassCastException here.
        settings.getUserProfile2().updateFavoritePois((ArrayList<Poi>) list);
        return list;
    }

    public GetFavoritedPoisJob(String eventId) {
        super( eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnGetFavoritedPoisEvent(eventId);
    }
}
