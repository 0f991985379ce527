/*
 * Asks ActivityService how many activities of one ActivityApiType exist for an object, identified
 * by its type and id, and reports the number in an OnGetCountEvent.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetCountEvent;

import javax.inject.Inject;

/**
 * GET Count of UserActivitys
 */
public class GetCountJob extends LSJob<Integer> {

    @Inject
    protected transient ActivityService activityService;

    private ActivityApiType activityType;
    private ObjectType objectType;
    private String id;


    /**
     * The constructor takes the object type before the activity type, and getCount receives the
     * values in that same order together with the id.
     */
    public GetCountJob(ObjectType objectType, ActivityApiType activityType, String id, String label) {
        super(label);
        this.activityType = activityType;
        this.objectType = objectType;
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<Integer> createEvent() {
        return new OnGetCountEvent(eventId);
    }

    @Override
    protected Integer loadData() {
        // The Integer the service returns is the job's result without a null check.
        return activityService.getCount(objectType, activityType, id);

    }
}
