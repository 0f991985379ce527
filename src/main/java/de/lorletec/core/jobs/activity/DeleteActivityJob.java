/*
 * Deletes one activity through ActivityService as a background job and reports the deletion in an
 * OnDeleteActivityEvent. A job is built either from DeleteActivityJobParams, which the params
 * constructor hands to LSJob, or from an ActivityRequest through the deprecated constructors.
 * createEvent and loadData both treat a non-null jobParams as the params path and otherwise read
 * activityRequest. The injected activityService must be set before loadData runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;

import javax.inject.Inject;

public class DeleteActivityJob extends LSJob<Void> {

    @Inject
    ActivityService activityService;

    /**
     * Set only by the deprecated constructors and null on the params path, where jobParams is read
     * instead.
     */
    private ActivityApi.ActivityRequest activityRequest;

    public DeleteActivityJob(DeleteActivityJobParams params) {
        super(params);
    }

    @Deprecated
    public DeleteActivityJob(final ActivityApi.ActivityRequest activityRequest, String label) {
        super(label);
        this.activityRequest = activityRequest;
    }

    @Deprecated
    public DeleteActivityJob(final ObjectType objectType, final String objectId, final ActivityApiType activityApiType, String label) {
        super(label);
        activityRequest = new ActivityApi.ActivityRequest(objectType, objectId, activityApiType);
    }

    public static DeleteActivityJobParams newParams(String name) {
        return new DeleteActivityJobParams(name);
    }

    public static class DeleteActivityJobParams extends JobParams {

        public boolean cascade;
        public int activityId;
        public ObjectType objectType;

        public DeleteActivityJobParams(String name) {
            super(name);
        }

        public DeleteActivityJobParams setCascade(boolean cascade) {
            this.cascade = cascade;
            return this;
        }

        public DeleteActivityJobParams setActivityId(int activityId) {
            this.activityId = activityId;
            return this;
        }

        public DeleteActivityJobParams setObjectType(ObjectType objectType) {
            this.objectType = objectType;
            return this;
        }

        @Override
        public DeleteActivityJob createJob() {
            return new DeleteActivityJob(this);
        }
    }


    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnDeleteActivityEvent event;
        // On the params path the event gets the params' kind as its activity id and is built
        // without an ActivityApiType.
        if (jobParams != null) {
            event = new OnDeleteActivityEvent(eventId);
            event.activityId = jobParams.kind;
            return event;
        }
        // A request with no type is reported as a COMMENT deletion.
        if (activityRequest.getActivityApiType() == null) {
            event = new OnDeleteActivityEvent(ActivityApiType.COMMENT, eventId);
        } else {
            event = new OnDeleteActivityEvent(activityRequest.getActivityApiType(), eventId);
        }
        event.activityId = activityRequest.getTargetId();
        return event;
    }

    @Override
    protected Void loadData() {
        if (jobParams != null) {
            DeleteActivityJobParams p = (DeleteActivityJobParams) jobParams;
            // Deletes by the object type's name and the params' kind, so objectType must be set or
            // getName fails.
            activityService.delete(p.objectType.getName(), p.kind);
        } else {
            // The legacy path passes the whole request to the service.
            activityService.delete(activityRequest);
        }
        return null;
    }
}
