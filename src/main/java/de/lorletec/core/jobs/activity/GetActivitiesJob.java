/*
 * Fetches activities for an object through ActivityService and reports the list, tagged with its
 * page, in an OnGetActivitiesEvent. Jobs built from GetActivitiesJobParams take their filters from
 * the params. The older constructor takes an ActivityRequest plus page, limit and label, and fixes
 * flag inclusion and sort order. loadData picks the service call from the ActivityApiType of
 * whichever input is present. The params can also be turned into a SerializableJobParams through
 * JobsFactory.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.JobsFactory;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a list of activities associated with a given object type.
 */
public class GetActivitiesJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient ActivityService activityService;

    private ActivityApi.ActivityRequest activityRequest;
    private boolean includeFlags;
    private String sortField;

    public GetActivitiesJob(GetActivitiesJobParams params) {
        super(params);
    }

    public GetActivitiesJob(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String label) {
        super(page, limit, label);
        this.activityRequest = activityRequest;
        // Set to true here, so a job built by this constructor ends up calling getListWithFlags
        // unless its type is RATINGS.
        includeFlags = true;
        // Sorts by the string value of Sort.UPDATED_DESC.
        sortField = Sort.UPDATED_DESC.getValue();
    }

    public static GetActivitiesJobParams newParams(String label) {
        return new GetActivitiesJobParams(label);
    }

    @Override
    protected List<UserActivity> loadData() {
        if (jobParams != null) {
            // RATE asks for one activity and wraps it in a one-element list. When the service
            // returns null the job returns null, not an empty list.
            if (((GetActivitiesJobParams)jobParams).activityApiType == ActivityApiType.RATE) {
                UserActivity us = activityService.getActivity(((GetActivitiesJobParams)jobParams));
                if (us == null) {
                    return null;
                }
                ArrayList<UserActivity> list = new ArrayList<>(1);
                list.add(us);
                return list;
            } else {
                // Every other type, null included, goes to getActivities with the full params
                // object.
                return activityService.getActivities(((GetActivitiesJobParams) jobParams));
            }
        }
        // On the request path, RATINGS uses the dedicated ratings call, and every other type falls
        // through to one of the list calls below.
        if (activityRequest.getActivityApiType() == ActivityApiType.RATINGS) {
            return activityService.getRatings(activityRequest, page, limit, sortField);
        }
        return includeFlags
                ? activityService.getListWithFlags(activityRequest, page, limit, sortField)
                : activityService.getListWithoutFlags(activityRequest, page, limit, sortField);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        // The event carries the page number along with the eventId.
        return new OnGetActivitiesEvent(page, eventId);
    }

    public static class GetActivitiesJobParams extends JobParams {

        public String profileId;
        public String targetId;
        public String categoryId;
        public String filterText;
        public String sourceId;
        public ObjectType objectType;
        public ActivityApiType activityApiType;
        /**
         * Boxed, so it stays null until setFlagsRequested(true) is called.
         */
        public Boolean flagsRequested;
        public String mediaType;

        public GetActivitiesJobParams(String name) {
            super(name);
        }

        @Override
        public GetActivitiesJobParams setLabel(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetActivitiesJobParams setActivityApiType(ActivityApiType activityApiType) {
            this.activityApiType = activityApiType;
            return this;
        }

        public GetActivitiesJobParams setFlagsRequested(boolean flagsRequested) {
            // Only true is stored. Passing false leaves the field as it was, so this method cannot
            // set it back from true.
            if (flagsRequested)
                this.flagsRequested = flagsRequested;
            return this;
        }

        public GetActivitiesJobParams setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public GetActivitiesJobParams setObjectType(ObjectType objectType) {
            this.objectType = objectType;
            return this;
        }

        public SerializableJobParams toSerializable() {
            // Copies the object type, API type, target id and page into a JobsFactory builder,
            // together with values this class does not declare: sort, kind, sortField, wanted,
            // filter and active.
            return JobsFactory.create(GetActivitiesJob.class, name).objectType(objectType).activityApiType(activityApiType)
                    .sort(sort).id(kind).target(targetId).select(sortField).includeFlags(wanted).include(filter, active).page(page);
        }

        @Override
        public GetActivitiesJob createJob() {
            return new GetActivitiesJob(this);
        }
    }
}
