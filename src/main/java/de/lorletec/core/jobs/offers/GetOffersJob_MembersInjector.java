/*
 * Dagger MembersInjector that fills the newsService field of a GetOffersJob from a Provider,
 * asking the provider once per injectMembers call.
 */
package de.lorletec.core.jobs.offers;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetOffersJob_MembersInjector implements MembersInjector<GetOffersJob> {
  private final Provider<NewsService> newsServiceProvider;

  public GetOffersJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(GetOffersJob instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  /**
   * Static setter that writes the package-private field directly, usable without a provider.
   */
  public static void injectNewsService(GetOffersJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
