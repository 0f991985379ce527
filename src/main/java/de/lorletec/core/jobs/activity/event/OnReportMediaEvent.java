/*
 * Payload-less event whose only constructor is protected and passes a null event id, so only
 * subclasses or classes in this package can create it.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnReportMediaEvent extends BaseEventIdJobEvent<Void> {

    protected OnReportMediaEvent() {
        super(null);
    }
}
