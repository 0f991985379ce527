/*
 * Event with a single Profile payload; refresh is a nullable Boolean that stays null unless the
 * sender sets it.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

public class OnGetProfileEvent extends BaseEventIdJobEvent<Profile> {
    public Boolean refresh;
    public OnGetProfileEvent(String eventId) {
        super(eventId);
    }
}
