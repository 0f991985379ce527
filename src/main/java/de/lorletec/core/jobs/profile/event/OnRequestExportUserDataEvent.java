/*
 * Event carrying a single DataExportRequest, built from the event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.DataExportRequest;

public class OnRequestExportUserDataEvent extends BaseEventIdJobEvent<DataExportRequest> {
    public OnRequestExportUserDataEvent(String eventId) {
        super(eventId);
    }
}
