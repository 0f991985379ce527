package de.lorletec.core.jobs.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted when the password was changed on the server.
 */
public class PasswordChangedOnServerEvent extends BaseEventIdJobEvent<Void> {

    public PasswordChangedOnServerEvent() {
        // No event id, so this event is not tied to a particular job request.
        super(null);
    }
}
