package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.ProfileEvent;

import java.util.List;

/**
 * action is not set by the constructor, so it stays 0 unless the sender assigns it.
 */
public class ProfileEventsEvent extends BaseEventIdJobEvent<List<ProfileEvent>> {
    public int action;

    public ProfileEventsEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
