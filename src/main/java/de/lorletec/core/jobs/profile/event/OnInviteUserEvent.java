/*
 * Event with a UserActivity payload that also records the InviteType given at construction, so
 * receivers can tell invite kinds apart.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnInviteUserEvent extends BaseEventIdJobEvent<UserActivity> {
    public InviteType inviteType;

    public OnInviteUserEvent(InviteType inviteType, String eventId) {
        super(eventId);
        this.inviteType = inviteType;
    }
}
