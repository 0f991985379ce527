/*
 * Event with a string-list payload plus the final userId it concerns; the constructor takes
 * eventId before userId.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.List;

public class OnUnblockUserEvent extends BaseEventIdJobEvent<List<String>> {
    public final String userId;

    public OnUnblockUserEvent(String eventId, String userId) {
        super(eventId);
        this.userId = userId;
    }
}
