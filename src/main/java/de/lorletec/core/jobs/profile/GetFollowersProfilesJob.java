/*
 * Loads one page of a profile's followers through ProfileService and reports them in an
 * OnGetProfilesEvent tagged with the page and the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class GetFollowersProfilesJob extends LSJob<List<Profile>> {

    @Inject
    protected transient ProfileService profileService;

    /**
     * Passed to the service unchanged; it also supplies the page number.
     */
    private final ProfileApi.ProfilesRequest request;

    /**
     * Initializes a new instance of the {@link GetFollowersProfilesJob} class
     *
     * @param request the request object
     */
    public GetFollowersProfilesJob(
            ProfileApi.ProfilesRequest request,
            String eventId
    ) {
        super(eventId);
        // The page is copied from the request so that createEvent tags the event with the page
        // that was asked for.
        this.page = request.getPage();
        this.request = request;
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesEvent(page, eventId);
    }

    @Override
    protected List<Profile> loadData() {
        return profileService.followers(request);
    }
}
