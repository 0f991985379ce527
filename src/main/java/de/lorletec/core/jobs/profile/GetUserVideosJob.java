/*
 * Loads one page of a profile's videos as UserActivity entries through ProfileService and reports
 * them with an OnGetUserVideosEvent for that page.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetUserVideosEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetUserVideosJob extends LSJob<List<UserActivity>> {
    @Inject
    protected transient ProfileService profileService;
    private final String profileId;

    public GetUserVideosJob(String profileId, int page, String eventId) {
        // LSJob keeps the limit of 20, but loadData sends only profileId and page to the service.
        super(page, 20, eventId);
        this.profileId = profileId;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetUserVideosEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        return profileService.getUserVideos(profileId, page);
    }
}
