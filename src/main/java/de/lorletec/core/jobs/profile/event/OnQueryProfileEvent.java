/*
 * Event carrying a list of Profile results, with the status code and event id passed through to
 * the base class.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnQueryProfileEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnQueryProfileEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
