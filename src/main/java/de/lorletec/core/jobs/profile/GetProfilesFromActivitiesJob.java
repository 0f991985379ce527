/*
 * Fetches one page of user activities, with flags, through ActivityService and turns it into the
 * list of distinct, non-null owners of those activities. The list is reported with an
 * OnGetProfilesEvent for the page and event id. Page and limit come from the constructor and are
 * held by LSJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetProfilesFromActivitiesJob extends LSJob<List<Profile>> {
    @Inject
    protected transient ActivityService activityService;
    private final ActivityApi.ActivityRequest activityRequest;

    public GetProfilesFromActivitiesJob(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String eventId) {
        super(page, limit, eventId);
        this.activityRequest = activityRequest;
    }

    @Override
    protected List<Profile> loadData() {
        List<UserActivity> list = activityService.getListWithFlags(activityRequest, page, limit);

        List<Profile> result = new ArrayList<>();

        for (UserActivity ua : list) {
            // Activities without an owner are skipped. Duplicates are found with List.contains,
            // which relies on Profile.equals, so each owner keeps the position of its first
            // appearance. For example, owners A, B, A give [A, B].
            if (ua.getReferences().getOwner() != null && !result.contains(ua.getReferences().getOwner())) {
                result.add(ua.getReferences().getOwner());
            }
        }
        return result;
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesEvent(page, eventId);
    }
}
