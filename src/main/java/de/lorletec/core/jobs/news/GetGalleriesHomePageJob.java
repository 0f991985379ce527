/*
 * Loads the homepage photo galleries for the inherited page and limit through the injected
 * NewsService. It wraps the list in an event tagged with the page and eventId. newsApi must be
 * injected before loadData runs.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnGetHomepageGalleriesEvent;
import de.lorletec.core.model.news.PhotoStream;

import java.util.List;

import javax.inject.Inject;

/**
 * Get the Gallery Homepage
 */
public class GetGalleriesHomePageJob extends LSJob<List<PhotoStream>> {

    @Inject
    NewsService newsApi;

    @Override
    protected List<PhotoStream> loadData() {
        return newsApi.getHomepageGalleries(page, limit);
    }

    @Override
    protected BaseEventIdJobEvent<List<PhotoStream>> createEvent() {
        // The event carries the page next to eventId, so a listener can match the result to the
        // page it asked for.
        return new OnGetHomepageGalleriesEvent(page, eventId);
    }
}
