/*
 * Replaces an activity's comment text in a background job. loadData wraps value in a patch body
 * from ActivityPatchBody.patchComment and returns the Boolean from ActivityService.updateActivity
 * as the job result, reported through an OnUpdateCommentEvent.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnUpdateCommentEvent;

import javax.inject.Inject;

public class UpdateCommentJob extends LSJob<Boolean> {

    @Inject
    protected transient ActivityService activityService;

    private String id;
    private String value;

    /**
     * No id is passed to super, so this relies on the base class's no-argument constructor.
     */
    public UpdateCommentJob(String id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        return new OnUpdateCommentEvent(eventId);
    }

    @Override
    protected Boolean loadData() {
        return activityService.updateActivity(id, ActivityApi.ActivityPatchBody.patchComment(value));
    }
}
