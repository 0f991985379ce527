/*
 * Event with no payload for a device logout. It is keyed by its event id and carries a public
 * loggedOut flag.
 */
package de.lorletec.core.jobs.device.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Event for a device logout.
 */
public class OnDeviceLogoutEvent extends BaseEventIdJobEvent<Void> {
    public boolean loggedOut;

    public OnDeviceLogoutEvent(String eventId) {
        super(eventId);
    }
}
