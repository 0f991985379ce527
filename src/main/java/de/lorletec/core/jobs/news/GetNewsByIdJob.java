/*
 * Fetches one news article through NewsService using the job parameters. When related loading is
 * enabled, it also queues a background list job for up to four news that share the article's tags.
 * The create factory builds parameters with a fixed filter, active flag and kind.
 * GetNewsByIdJobParams carries the withRelated switch. Both newsService and language are injected
 * and must be set before loadData runs.
 */
package de.lorletec.core.jobs.news;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.model.news.News;

import javax.inject.Inject;

/**
 * Get a news article by id
 */
public class GetNewsByIdJob extends LSJob<News> {

    @Inject
    NewsService newsService;
    @Inject
    Language language;

    /**
     * Keep marks this constructor so that code shrinking leaves it in place.
     */
    @Keep
    public GetNewsByIdJob(JobParams p) {
        super(p);
    }

    public static GetNewsByIdJob create(String type, String id) {
        // The id becomes the eventId of the new params, so the result event is tagged with the
        // news id; the cast is needed because createJob returns the base job type.
        return (GetNewsByIdJob) newParams(id)
                .markWanted()
                .setFilter("poi")
                .setActiveValue(true)
                .setKind(type)
                .createJob();
    }

    public static GetNewsByIdJobParams newParams(String id) {
        return new GetNewsByIdJobParams(id);
    }

    @Override
    protected News loadData() {
        // An empty category is set to null, so an empty category and an absent one reach the
        // service in the same form.
        if (jobParams.category != null && jobParams.category.isEmpty()) {
            jobParams.category = null;
        }
        GetNewsByIdJobParams params = (GetNewsByIdJobParams) jobParams;
        if (params.withRelated) {
            News news = newsService.get(params);
            // Only articles with at least one tag queue the related job, and that job reuses this
            // job's eventId, so its result event arrives under the same id as this article.
            if (!Empty.isCollectionEmpty(news.tags)) {
                jobManager.addJobInBackground(GetNewsListJob
                        .newParams(eventId)
                        .withTags(news.tags)
                        .setSubProject("$null")
                        .setSortField("title,created,media.headers,media.thumb,events,event_date_interval")
                        .setLimit(4)
                        .setQuery(language.getSavedLanguage())
                        .createJob());
            }
            return news;
        }
        return newsService.get(params);
    }

    @Override
    protected BaseEventIdJobEvent<News> createEvent() {
        return new OnGetNewsByIdEvent(eventId);
    }

    public static class GetNewsByIdJobParams extends JobParams<GetNewsByIdJob> {
        public boolean withRelated;

        public GetNewsByIdJobParams(String eventId) {
            super(eventId);
        }

        /**
         * Add sub request to get related data
         */
        public GetNewsByIdJobParams enableRelated() {
            this.withRelated = true;
            return this;
        }
    }
}
