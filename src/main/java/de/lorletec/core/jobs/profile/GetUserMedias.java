/*
 * Loads a page of media entries, as UserActivity objects, through ProfileService and reports them
 * with an OnGetUserMediasEvent. Callers start from newParams(eventId), set the query fields on the
 * returned params and then turn them into a job with createJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetUserMediasEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetUserMedias extends LSJob<List<UserActivity>> {
    @Inject
    ProfileService profileService;

    public GetUserMedias(GetUserMediasJobParams params) {
        super(params);
    }

    public static GetUserMediasJobParams newParams(String eventId) {
        return new GetUserMediasJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetUserMediasEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        // Reads only fields inherited from JobParams: kind, filter, active, sort field, page and
        // limit. The params subclass adds no filters of its own.
        return profileService.getUserMedias(jobParams.kind, jobParams.filter, jobParams.active, jobParams.sortField, jobParams.page, jobParams.limit);
    }

    /**
     * Adds nothing except createJob, so every filter setting lives in the base JobParams.
     */
    public static class GetUserMediasJobParams extends JobParams {
        public GetUserMediasJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetUserMedias createJob() {
            return new GetUserMedias(this);
        }
    }
}
