/*
 * Void-typed event built from an event id only, so it carries no result payload.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnDeleteProfileAvatarEvent extends BaseEventIdJobEvent<Void> {
    public OnDeleteProfileAvatarEvent(String eventId) {
        super(eventId);
    }
}
