/*
 * Dagger MembersInjector for GetSongsListJob. Each injectMembers call takes a MusicApi from the
 * provider and stores it in the job's api field via injectApi.
 */
package de.lorletec.core.jobs.music;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.MusicApi;

import javax.inject.Provider;

public final class GetSongsListJob_MembersInjector implements MembersInjector<GetSongsListJob> {
  @Override
  public void injectMembers(GetSongsListJob instance) {
    injectApi(instance, apiProvider.get());
  }

  private Provider<MusicApi> apiProvider;

  public GetSongsListJob_MembersInjector(Provider<MusicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static void injectApi(GetSongsListJob instance, MusicApi api) {
    instance.api = api;
  }
}
