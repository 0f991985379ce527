/*
 * Loads one activity by id through ActivityService and reports it in an OnGetActivityByIdEvent.
 * When the job comes from GetActivityByIdJobParams with followTargets on, loadData walks up the
 * chain of activities whose target id starts with "act:". It publishes the last activity in that
 * chain itself and, if that activity has comments, queues a GetStreamCommentsJob under the same
 * eventId.
 */
package de.lorletec.core.jobs.activity;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetActivityByIdJob extends LSJob<UserActivity> {

    @Inject
    ActivityService activityService;

    private String userActivityId;

    @Keep
    public GetActivityByIdJob(GetActivityByIdJobParams params) {
        super(params);
    }

    public GetActivityByIdJob(String userActivityId, String label) {
        super(label);
        this.userActivityId = userActivityId;
    }

    public static GetActivityByIdJobParams newParams(String name) {
        return new GetActivityByIdJobParams(name);
    }

    @Override
    protected UserActivity loadData() {
        final UserActivity userActivity;
        if (jobParams != null) {
            GetActivityByIdJobParams p = (GetActivityByIdJobParams) jobParams;
            userActivity = this.activityService.getById(p);
            // Without followTargets, the fetched activity is returned as is.
            if (!p.followTargets) {
                return userActivity;
            }

            UserActivity ret = userActivity;
            // just follow all "act:xxxx" up
            while (!Empty.isEmpty(ret.getTargetId()) && ret.getTargetId().startsWith("act:")) {
                // redirect the jobparams to get the activity above the current one
                this.jobParams.kind = ret.getTargetId();
                // Example: if the first activity's target id is "act:42" and act:42 has an empty
                // target id, kind becomes "act:42", one more fetch runs, and act:42 is published.
                // The params object keeps the last followed id in kind.
                ret = this.activityService.getById(p);
            }

            // publish the last activity that was not an "act:..." target_id
            publishEvent(createSuccessEvent(ret));
            // don't publish the return value again
            publishResult = false;

            // p.imageSizes must be set on this path, because its thumbnail and quality are read.
            // The comments job reuses this job's eventId.
            if (ret.getCommentCount() > 0) {
                // and eventually start a job for publishing the comments
                ArrayList<String> ids = new ArrayList<>(1);
                ids.add(ret.getId());
                ImageSizes sizes = p.imageSizes;
                this.jobManager.addJobInBackground(new GetStreamCommentsJob(ids, sizes.thumbnail, sizes.quality, eventId));
            }

            // Returns null because the result was already published and publishResult is now
            // false.
            return null;
        } else {
            userActivity = this.activityService.getById(userActivityId);
        }
        return userActivity;
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnGetActivityByIdEvent(eventId);
    }

    public static class GetActivityByIdJobParams extends JobParams<GetActivityByIdJob> {

        /**
         * False unless enableFollowTargets is called or the public field is set directly.
         */
        public boolean followTargets;

        public GetActivityByIdJobParams(String name) {
            super(name);
        }

        public GetActivityByIdJobParams enableFollowTargets() {
            this.followTargets = true;
            return this;
        }

        @Override
        public GetActivityByIdJob createJob() {
            return new GetActivityByIdJob(this);
        }
    }
}
