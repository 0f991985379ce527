/*
 * Event carrying a list of DataExportRequest entries, built from the event id alone with no status
 * code.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.DataExportRequest;

import java.util.List;

public class OnListExportUserDataEvent extends BaseEventIdJobEvent<List<DataExportRequest>> {
    public OnListExportUserDataEvent(String eventId) {
        super(eventId);
    }
}
