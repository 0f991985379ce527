/*
 * Dagger MembersInjector for GetAlbumPhotosJob. On each injectMembers call it pulls an AlbumApi
 * from the provider and assigns it to the job's albumApi field through injectAlbumApi.
 */
package de.lorletec.core.jobs.media;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.AlbumApi;

import javax.inject.Provider;

public final class GetAlbumPhotosJob_MembersInjector implements MembersInjector<GetAlbumPhotosJob> {
  @Override
  public void injectMembers(GetAlbumPhotosJob instance) {
    injectAlbumApi(instance, albumApiProvider.get());
  }

  private Provider<AlbumApi> albumApiProvider;

  public GetAlbumPhotosJob_MembersInjector(Provider<AlbumApi> albumApiProvider) {
    this.albumApiProvider = albumApiProvider;
  }

  public static void injectAlbumApi(GetAlbumPhotosJob instance, AlbumApi albumApi) {
    instance.albumApi = albumApi;
  }
}
