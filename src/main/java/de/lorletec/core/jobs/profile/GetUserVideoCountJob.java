/*
 * Counts a user's videos by id through ProfileService and reports the number with an
 * OnGetUserVideoCountEvent for the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetUserVideoCountEvent;

import javax.inject.Inject;

public class GetUserVideoCountJob extends LSJob<Integer> {
    @Inject
    protected transient ProfileService profileService;
    private final String id;

    public GetUserVideoCountJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<Integer> createEvent() {
        return new OnGetUserVideoCountEvent(eventId);
    }

    @Override
    protected Integer loadData() {
        // The id goes to the service as it is. There is no empty-id check of the kind the photo
        // count job makes.
        return profileService.countUserVideos(id);
    }
}
