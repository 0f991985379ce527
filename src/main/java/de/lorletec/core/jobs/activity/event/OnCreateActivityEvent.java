/*
 * Result event carrying a UserActivity. type and activityId are public and mutable; the
 * one-argument constructor leaves type null, and callers may set either field after construction.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnCreateActivityEvent extends BaseEventIdJobEvent<UserActivity> {


    public OnCreateActivityEvent(String eventId) {
        super(eventId);
    }

    public OnCreateActivityEvent(ActivityApiType type, String eventId) {
        super(eventId);
        this.type = type;
    }
    public ActivityApiType type;

    public String activityId;
}
