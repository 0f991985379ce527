/*
 * Loads one page of a profile's notifications created after a given time, newest first by
 * Sort.CREATED_DESC, through ProfileService. The page is reported with its number in an
 * OnGetActivitiesEvent, the same event type GetActivitiesJob uses.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetNotificationsJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient ProfileService profileService;

    private String profileId;
    private long createdAfterTime;

    public GetNotificationsJob(String profileId, long createdAfterTime, Integer page, Integer limit, String label) {
        super(page, limit, label);

        this.profileId = profileId;
        // Passed unchanged to getNotificationsAfterTime as the lower time bound.
        this.createdAfterTime = createdAfterTime;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        // Because the event type is shared with GetActivitiesJob, the eventId is what
        // distinguishes results from the two jobs.
        return new OnGetActivitiesEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        return profileService.getNotificationsAfterTime(profileId, createdAfterTime,
                page, limit, Sort.CREATED_DESC);
    }
}
