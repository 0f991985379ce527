/*
 * Event carrying a list of Profile results, built from the event id only.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnQueryFollowersEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnQueryFollowersEvent(String eventId) {
        super(eventId);
    }
}
