/*
 * Event carrying an Avatar payload, built from the event id alone with no status code.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Avatar;

public class OnUploadProfileAvatarEvent extends BaseEventIdJobEvent<Avatar> {
    public OnUploadProfileAvatarEvent(String eventId) {
        super(eventId);
    }
}
