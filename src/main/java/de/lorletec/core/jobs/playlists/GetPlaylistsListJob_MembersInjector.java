package de.lorletec.core.jobs.playlists;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

/**
 * Dagger injector that writes the transient newsService field.
 */
public final class GetPlaylistsListJob_MembersInjector implements MembersInjector<GetPlaylistsListJob> {
  public static void injectNewsService(GetPlaylistsListJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
