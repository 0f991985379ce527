/*
 * Event whose payload is a String, built from the event id only.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnUpdateProfileEvent extends BaseEventIdJobEvent<String> {
    public OnUpdateProfileEvent(String eventId) {
        super(eventId);
    }
}
