/*
 * Event type for a finished CreateStatusJob, typed to carry the created UserActivity under the
 * job's event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnCreateStatusEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnCreateStatusEvent(String eventId) {
        super(eventId);
    }
}
