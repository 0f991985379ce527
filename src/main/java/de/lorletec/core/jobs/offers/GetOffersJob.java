/*
 * Job that loads offers as a list of News from NewsService, handing its whole GetOffersParams to
 * the service. The result is published in an OffersEvent stamped with the job's page and event id.
 * Callers fill a GetOffersParams and call createJob to obtain the job.
 */
package de.lorletec.core.jobs.offers;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.offers.event.OffersEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

import javax.inject.Inject;

public class GetOffersJob extends LSJob<List<News>> {

    @Inject
    NewsService newsService;

    public GetOffersJob(GetOffersParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        return new OffersEvent(page, eventId);
    }

    @Override
    protected List<News> loadData() {
        // The cast relies on jobParams being the GetOffersParams given to the constructor.
        return newsService.getOffers((GetOffersParams) jobParams);
    }

    public static class GetOffersParams extends JobParams {

        /**
         * Plain strings, forwarded to the service inside the params; no format is checked here.
         */
        public String publishBegin;
        public String publishEnd;

        @Override
        public GetOffersJob createJob() {
            return new GetOffersJob(this);
        }

        /**
         * Protected, so only this package or a subclass can create params; the event id handed to
         * JobParams is null.
         */
        protected GetOffersParams() {
            super(null);
        }
    }

}
