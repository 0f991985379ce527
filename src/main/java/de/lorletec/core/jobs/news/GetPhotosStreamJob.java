/*
 * Loads one page of photo stream entries for searchText through the injected NewsService. It wraps
 * them in an event tagged with the page and eventId.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnGetPhotosStreamEvent;
import de.lorletec.core.model.news.PhotoStream;

import java.util.List;

import javax.inject.Inject;

/**
 * Get the stream of photos used in news
 */
public class GetPhotosStreamJob extends LSJob<List<PhotoStream>> {

    private String searchText;
    @Inject
    protected transient NewsService newsService;

    @Override
    protected List<PhotoStream> loadData() {
        // The arguments go in this order: search text, then page, then limit.
        return newsService.getPhotosStream(searchText, page, limit);
    }

    @Override
    protected BaseEventIdJobEvent<List<PhotoStream>> createEvent() {
        return new OnGetPhotosStreamEvent(page, eventId);
    }
}
