/*
 * Deletes the profile activity described by a ProfileRequest through ProfileService.
 * OnDeleteProfileActivityEvent then carries the request's type and profile id so listeners can
 * tell which item was removed. loadData always returns null.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;

import javax.inject.Inject;

public class DeleteProfileActivityJob extends LSJob<Void> {
    @Inject
    protected transient ProfileService profileService;

    /**
     * Final, so the same request drives both the delete and the event.
     */
    private final ProfileApi.ProfileRequest profileRequest;

    public DeleteProfileActivityJob(ProfileApi.ProfileRequest profileRequest, String eventId) {
        super(eventId);
        this.profileRequest = profileRequest;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeleteProfileActivityEvent(profileRequest.profileApiType, profileRequest.profileId, eventId);
    }

    @Override
    protected Void loadData() {
        profileService.delete(profileRequest);
        return null;
    }
}
