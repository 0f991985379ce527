/*
 * Event with a UserActivity payload that also keeps the ProfileApiType and target id given at
 * construction, so receivers can check both alongside the event id.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnCreateProfileActivityEvent extends BaseEventIdJobEvent<UserActivity> {
    public ProfileApiType apiType;
    public String targetId;

    public OnCreateProfileActivityEvent(ProfileApiType apiType, String targetId, String eventId) {
        super(eventId);
        this.apiType = apiType;
        this.targetId = targetId;
    }
}
