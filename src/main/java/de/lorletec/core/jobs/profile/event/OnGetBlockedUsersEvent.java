/*
 * Event carrying a list of Profile results, with the status code and event id handed to the base
 * class.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnGetBlockedUsersEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnGetBlockedUsersEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
