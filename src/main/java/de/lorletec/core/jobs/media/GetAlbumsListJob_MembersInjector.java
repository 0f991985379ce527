/*
 * Dagger MembersInjector for GetAlbumsListJob. On each injectMembers call it pulls an AlbumApi
 * from the provider and assigns it to the job's albumApi field through injectAlbumApi.
 */
package de.lorletec.core.jobs.media;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.AlbumApi;

import javax.inject.Provider;

public final class GetAlbumsListJob_MembersInjector implements MembersInjector<GetAlbumsListJob> {
  @Override
  public void injectMembers(GetAlbumsListJob instance) {
    injectAlbumApi(instance, albumApiProvider.get());
  }

  private Provider<AlbumApi> albumApiProvider;

  public GetAlbumsListJob_MembersInjector(Provider<AlbumApi> albumApiProvider) {
    this.albumApiProvider = albumApiProvider;
  }

  public static void injectAlbumApi(GetAlbumsListJob instance, AlbumApi albumApi) {
    instance.albumApi = albumApi;
  }
}
