/*
 * Result event whose payload is a list of strings, built from the event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.List;

public class OnBlockUserEvent extends BaseEventIdJobEvent<List<String>> {

    public OnBlockUserEvent(String eventId) {
        super(eventId);
    }
}
