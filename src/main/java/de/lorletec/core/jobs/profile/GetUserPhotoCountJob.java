/*
 * Counts a user's photos by id through ProfileService and reports the number with an
 * OnGetUserPhotoCountEvent for the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotoCountEvent;

import javax.inject.Inject;

public class GetUserPhotoCountJob extends LSJob<Integer> {
    @Inject
    protected transient ProfileService profileService;
    private final String id;

    public GetUserPhotoCountJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected Integer loadData() {
        // An id that Empty.isEmpty judges empty yields 0 without calling the service.
        if (Empty.isEmpty(id)) {
            return 0;
        }

        return profileService.countUserPhotos(id);
    }

    @Override
    protected BaseEventIdJobEvent<Integer> createEvent() {
        return new OnGetUserPhotoCountEvent(eventId);
    }
}
