/*
 * Dagger MembersInjector that fills the newsService field of a GetPlaylistsListJob from a
 * Provider, asking it once per injectMembers call.
 */
package de.lorletec.core.jobs.playlists;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetPlaylistsListJob_MembersInjector implements MembersInjector<GetPlaylistsListJob> {
  private final Provider<NewsService> newsServiceProvider;

  public GetPlaylistsListJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(GetPlaylistsListJob instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  /**
   * Static setter writing the field directly, for use without a provider instance.
   */
  public static void injectNewsService(GetPlaylistsListJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
