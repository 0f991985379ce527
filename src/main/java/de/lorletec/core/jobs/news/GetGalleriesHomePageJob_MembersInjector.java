/*
 * Sets the NewsService field of a GetGalleriesHomePageJob from a provider: injectMembers takes one
 * value from the provider on each call and hands it to the static setter, which can also be called
 * on its own.
 */
package de.lorletec.core.jobs.news;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetGalleriesHomePageJob_MembersInjector implements MembersInjector<GetGalleriesHomePageJob> {
  private final Provider<NewsService> newsApiProvider;

  public GetGalleriesHomePageJob_MembersInjector(Provider<NewsService> newsApiProvider) {
    this.newsApiProvider = newsApiProvider;
  }

  @Override
  public void injectMembers(GetGalleriesHomePageJob instance) {
    injectNewsApi(instance, newsApiProvider.get());
  }

  public static void injectNewsApi(GetGalleriesHomePageJob instance, NewsService newsApi) {
    instance.newsApi = newsApi;
  }
}
