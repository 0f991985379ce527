/*
 * Dagger MembersInjector that fills CreateAlbumJob's package-visible albumApi field. injectMembers
 * asks the provider for an instance on every call and hands it to the static injectAlbumApi.
 */
package de.lorletec.core.jobs.media;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.AlbumApi;

import javax.inject.Provider;

public final class CreateAlbumJob_MembersInjector implements MembersInjector<CreateAlbumJob> {
  @Override
  public void injectMembers(CreateAlbumJob instance) {
    injectAlbumApi(instance, albumApiProvider.get());
  }

  private Provider<AlbumApi> albumApiProvider;

  public CreateAlbumJob_MembersInjector(Provider<AlbumApi> albumApiProvider) {
    this.albumApiProvider = albumApiProvider;
  }

  public static void injectAlbumApi(CreateAlbumJob instance, AlbumApi albumApi) {
    instance.albumApi = albumApi;
  }
}
