/*
 * Job event whose result is a list of NewsSimple database models; it is built from a page number
 * and an event id.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.NewsSimple;

import java.util.List;

public class OnGetNewsSimpleListEvent extends BaseEventIdJobEvent<List<NewsSimple>> {

    public OnGetNewsSimpleListEvent(int page, String eventId) {
        super(page, eventId);
    }


}
