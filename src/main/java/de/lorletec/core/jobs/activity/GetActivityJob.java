/*
 * Fetches a single activity described by an ActivityRequest through the injected ActivityService
 * and reports it in an OnGetActivityEvent tagged with the job's eventId.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import javax.inject.Inject;

/**
 * GET an activity
 */
public class GetActivityJob extends LSJob<UserActivity> {

    @Inject
    protected transient ActivityService activityService;

    /**
     * final, so a job always fetches the request it was built with.
     */
    private final ActivityApi.ActivityRequest activityRequest;

    public GetActivityJob(ActivityApi.ActivityRequest activityRequest, String label) {
        super(label);
        this.activityRequest = activityRequest;
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnGetActivityEvent(eventId);
    }

    @Override
    protected UserActivity loadData() {
        // The service result, whatever it is, becomes the job's result unchanged.
        return activityService.get(activityRequest);
    }
}
