/*
 * Job event whose result is a single News; it is built from an event id only, with no page.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

public class OnGetNewsByIdEvent extends BaseEventIdJobEvent<News> {
    public OnGetNewsByIdEvent( String eventId) {
        super(eventId);
    }
}
