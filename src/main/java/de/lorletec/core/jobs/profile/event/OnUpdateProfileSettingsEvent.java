/*
 * Event carrying the Profile that UpdateProfileSettingsJob returns from loadData; that job's
 * createEvent builds it.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

public class OnUpdateProfileSettingsEvent extends BaseEventIdJobEvent<Profile> {
    public OnUpdateProfileSettingsEvent(String eventId) {
        super(eventId);
    }
}
