/*
 * Hides one post through ActivityService.hide and reports it with an OnHidePostEvent whose
 * activityId is the post's id, which lets a receiver match the event to the post.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;

import javax.inject.Inject;

/**
 * Hide post
 */
public class HidePostJob extends LSJob<Void> {

    @Inject
    protected transient ActivityService activityService;

    private final String postId;

    public HidePostJob(String id, String label) {
        super(label);
        this.postId = id;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnHidePostEvent event = new OnHidePostEvent(eventId);
        // The id is copied onto the event before it is returned, as DeleteActivityJob does for
        // deletions.
        event.activityId = postId;
        return event;
    }

    @Override
    protected Void loadData() {
        activityService.hide(postId);
        return null;
    }
}
