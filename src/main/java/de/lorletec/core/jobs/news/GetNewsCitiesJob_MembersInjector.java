/*
 * Sets the NewsService field of a GetNewsCitiesJob: injectMembers takes one value from the
 * provider and passes it to the static setter, which can also be called directly.
 */
package de.lorletec.core.jobs.news;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetNewsCitiesJob_MembersInjector implements MembersInjector<GetNewsCitiesJob> {
  private final Provider<NewsService> newsServiceProvider;

  public GetNewsCitiesJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(GetNewsCitiesJob instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  public static void injectNewsService(GetNewsCitiesJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
