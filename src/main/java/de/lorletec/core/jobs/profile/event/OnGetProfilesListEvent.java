/*
 * Event carrying a list of Profile results, with the status code and event id forwarded to
 * BaseEventIdJobEvent.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnGetProfilesListEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnGetProfilesListEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
