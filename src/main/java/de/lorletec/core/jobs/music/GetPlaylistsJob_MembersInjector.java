/*
 * Dagger MembersInjector for GetPlaylistsJob. Each injectMembers call takes a MusicApi from the
 * provider and stores it in the job's api field via injectApi.
 */
package de.lorletec.core.jobs.music;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.MusicApi;

import javax.inject.Provider;

public final class GetPlaylistsJob_MembersInjector implements MembersInjector<GetPlaylistsJob> {
  @Override
  public void injectMembers(GetPlaylistsJob instance) {
    injectApi(instance, apiProvider.get());
  }

  private Provider<MusicApi> apiProvider;

  public GetPlaylistsJob_MembersInjector(Provider<MusicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static void injectApi(GetPlaylistsJob instance, MusicApi api) {
    instance.api = api;
  }
}
