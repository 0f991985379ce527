/*
 * Dagger uses this to set the api field of a MusicApiSource that already exists. create wraps a
 * provider, and each injectMembers call takes one MusicApi from it and stores it through
 * injectApi.
 */
package de.lorletec.music.data;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.MusicApi;

import javax.inject.Provider;

/**
 * Dagger injector for MusicApiSource; it fills only the api field.
 */
public final class MusicApiSource_MembersInjector implements MembersInjector<MusicApiSource> {
  private final Provider<MusicApi> apiProvider;

  public MusicApiSource_MembersInjector(Provider<MusicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MusicApiSource> create(Provider<MusicApi> apiProvider) {
    return new MusicApiSource_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MusicApiSource instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so api must stay visible within the package.
   */
  public static void injectApi(MusicApiSource instance, MusicApi api) {
    instance.api = api;
  }
}
