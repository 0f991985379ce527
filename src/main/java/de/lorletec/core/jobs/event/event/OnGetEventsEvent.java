/*
 * Event keyed by page number and reference string whose payload type is a list of News.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

public class OnGetEventsEvent extends BaseEventIdJobEvent<List<News>> {

    public OnGetEventsEvent(int page, String ref) {
        super(page, ref);
    }

}
