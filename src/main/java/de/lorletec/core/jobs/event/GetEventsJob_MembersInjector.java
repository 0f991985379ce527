/*
 * Dagger members injector for GetEventsJob. injectMembers asks the provider for a NewsService once
 * per call. injectNewsService assigns it to the job's package-private newsService field.
 */
package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetEventsJob_MembersInjector implements MembersInjector<GetEventsJob> {
    private final Provider<NewsService> newsServiceProvider;

    public GetEventsJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
        this.newsServiceProvider = newsServiceProvider;
    }

    @Override
    public void injectMembers(GetEventsJob instance) {
        injectNewsService(instance, newsServiceProvider.get());
    }

    public static void injectNewsService(GetEventsJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }
}
