/*
 * Event type carrying an AdResult, keyed by the event id that GetAdDataJob passes through.
 */
package de.lorletec.core.jobs.advert;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.AdResult;

public class OnGetAdDataEvent extends BaseEventIdJobEvent<AdResult> {
    public OnGetAdDataEvent(String eventId) {
        super(eventId);
    }
}
