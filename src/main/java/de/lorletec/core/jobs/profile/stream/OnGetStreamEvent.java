/*
 * Event type for GetStreamJob results, carrying the stream items together with the page number and
 * event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

public class OnGetStreamEvent extends BaseEventIdJobEvent<List<StreamItem>> {
    public OnGetStreamEvent(int page, String eventId) {
        super(page, eventId);
    }
}
