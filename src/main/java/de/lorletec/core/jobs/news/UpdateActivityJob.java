/*
 * Sends an RSVP status change for one activity id through the injected ActivityService. It reports
 * the Boolean outcome in an RSVP-typed event under the given eventId.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnUpdateActivityEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import javax.inject.Inject;

/**
 * Update the RSVP status of an activity
 */
public class UpdateActivityJob extends LSJob<Boolean> {

    @Inject
    protected transient ActivityService activityService;

    private String id;
    private UserActivity.StatusEventRsvp status;

    public UpdateActivityJob(String id, UserActivity.StatusEventRsvp status, String eventId) {
        super(eventId);
        this.id = id;
        this.status = status;
    }

    @Override
    protected Boolean loadData() {
        // A null status sends no request and yields false; otherwise the status's string form is
        // put into a patch body for the given id.
        if (this.status != null) {
            return activityService.updateActivity(this.id, ActivityApi.ActivityPatchBody.patchStatus(this.status.toString()));
        }
        return false;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        // The event type is fixed to RSVP, whatever status was sent.
        return new OnUpdateActivityEvent(ActivityApiType.RSVP, this.eventId);
    }
}
