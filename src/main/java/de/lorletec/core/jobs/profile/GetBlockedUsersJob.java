/*
 * Loads one page of blocked users through ProfileService.blockedUsers with a ProfilesRequest. The
 * page number is copied from the request into the inherited page field at construction.
 * OnGetBlockedUsersEvent can then say which page the list belongs to; for example, a request for
 * page 2 gives an event with page 2.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetBlockedUsersEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class GetBlockedUsersJob extends LSJob<List<Profile>> {

    private final ProfileApi.ProfilesRequest request;

    @Inject
    protected transient ProfileService profileService;

    public GetBlockedUsersJob(ProfileApi.ProfilesRequest request, String eventId) {
        super(eventId);
        this.request = request;
        // Copied once here, so later changes to the request's page do not reach the event.
        this.page = request.getPage();
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetBlockedUsersEvent(page, eventId);
    }

    @Override
    protected List<Profile> loadData() {
        return profileService.blockedUsers(request);
    }
}
