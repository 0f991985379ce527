/*
 * Dagger MembersInjector for GetAlbumJob. injectMembers takes an AlbumApi from the provider on
 * each call and writes it into the job's package-visible albumApi field via injectAlbumApi.
 */
package de.lorletec.core.jobs.media;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.AlbumApi;

import javax.inject.Provider;

public final class GetAlbumJob_MembersInjector implements MembersInjector<GetAlbumJob> {
  @Override
  public void injectMembers(GetAlbumJob instance) {
    injectAlbumApi(instance, albumApiProvider.get());
  }

  private Provider<AlbumApi> albumApiProvider;

  public GetAlbumJob_MembersInjector(Provider<AlbumApi> albumApiProvider) {
    this.albumApiProvider = albumApiProvider;
  }

  public static void injectAlbumApi(GetAlbumJob instance, AlbumApi albumApi) {
    instance.albumApi = albumApi;
  }
}
