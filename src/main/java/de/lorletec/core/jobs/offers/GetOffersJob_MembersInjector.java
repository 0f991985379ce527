package de.lorletec.core.jobs.offers;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

/**
 * Dagger injector that sets the package-private newsService field directly.
 */
public final class GetOffersJob_MembersInjector implements MembersInjector<GetOffersJob> {
  public static void injectNewsService(GetOffersJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
