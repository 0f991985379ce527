/*
 * Supplies AlbumApi by resolving the ApiFactory on each get and handing it to
 * ApiModule.provideAlbumApi. A null result is rejected.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.AlbumApi;

import javax.inject.Provider;

/**
 * Supplies AlbumApi from ApiModule using the shared ApiFactory.
 */
public final class ApiModule_ProvideAlbumApiFactory implements Provider<AlbumApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideAlbumApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AlbumApi get() {
    // Resolves the ApiFactory now, so building this provider alone never creates Retrofit.
    return provideAlbumApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideAlbumApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideAlbumApiFactory(module, apiFactoryProvider);
  }

  public static AlbumApi provideAlbumApi(ApiModule instance, ApiFactory apiFactory) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumApi(apiFactory));
  }
}
