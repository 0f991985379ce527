/*
 * Payload-less event; ReportJob.createEvent sets targetId and targetType after construction so
 * listeners know which item was reported.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnReportPostEvent extends BaseEventIdJobEvent<Void> {

    public int targetType;
    public String targetId;

    public OnReportPostEvent(String eventId) {
        super(eventId);
    }
}
