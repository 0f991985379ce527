/*
 * Sets the NewsService field of a GetNewsListJob: injectMembers takes one value from the provider
 * and passes it to the static setter, which can also be called directly.
 */
package de.lorletec.core.jobs.news;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetNewsListJob_MembersInjector implements MembersInjector<GetNewsListJob> {
  private final Provider<NewsService> newsServiceProvider;

  public GetNewsListJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(GetNewsListJob instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  public static void injectNewsService(GetNewsListJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
