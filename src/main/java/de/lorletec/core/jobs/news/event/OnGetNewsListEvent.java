/*
 * Job event whose result is a list of News. Besides the page and the event id, it carries a
 * NewsSections value and an enabled flag as public fields.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

public class OnGetNewsListEvent extends BaseEventIdJobEvent<List<News>> {
    /**
     * Public and mutable, so the receiver reads them directly.
     */
    public NewsSections sections;
    public boolean enabled;

    public OnGetNewsListEvent(Integer page, String eventId, NewsSections sections, boolean enabled) {
        super(page, eventId);
        this.sections = sections;
        this.enabled = enabled;
    }
}
