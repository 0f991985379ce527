package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

public final class GetEventsJob_MembersInjector implements MembersInjector<GetEventsJob> {
    /**
     * Sets the package-private newsService field that loadData calls.
     */
    public static void injectNewsService(GetEventsJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }
}
