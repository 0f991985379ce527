/*
 * Sends an invitation of a given InviteType to a profile through ProfileService. The resulting
 * UserActivity is reported with an OnInviteUserEvent that carries the type alongside the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnInviteUserEvent;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;

import javax.inject.Inject;

public class InviteUserJob extends LSJob<UserActivity> {

    @Inject
    protected transient ProfileService profileService;

    private String profileId;
    private InviteType type;

    public InviteUserJob(String profileId, InviteType type, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.type = type;
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnInviteUserEvent(type, eventId);
    }

    @Override
    protected UserActivity loadData() {
        // Each run makes one invite call, and the service's UserActivity becomes the job's data
        // for the event.
        return profileService.invite(profileId, type);
    }
}
