/*
 * Void-typed event that signals completion only; it keeps the ProfileApiType and target id it was
 * built with.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.ProfileApiType;

public class OnDeleteProfileActivityEvent extends BaseEventIdJobEvent<Void> {
    public ProfileApiType apiType;
    public String targetId;

    public OnDeleteProfileActivityEvent(ProfileApiType apiType, String targetId, String eventId) {
        super(eventId);
        this.apiType = apiType;
        this.targetId = targetId;
    }
}
