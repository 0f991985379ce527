/*
 * Event holding an AccessId result; accessLevel is not set by the constructor and stays 0 until
 * assigned.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.AccessId;

public class OnAccessIdEvent extends BaseEventIdJobEvent<AccessId> {
    public OnAccessIdEvent(String eventId) {
        super(eventId);
    }
    public int accessLevel;
}
