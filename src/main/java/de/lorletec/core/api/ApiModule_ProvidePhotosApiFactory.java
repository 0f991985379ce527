/*
 * Supplies a PhotosApi built by the module from an ApiFactory; references are stored at
 * construction, the ApiFactory is resolved on each get(), and no PhotosApi is cached.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.PhotosApi;

import javax.inject.Provider;

public final class ApiModule_ProvidePhotosApiFactory implements Provider<PhotosApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvidePhotosApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * A null from the module's providePhotosApi becomes a NullPointerException here rather than
   * being injected.
   */
  @Override
  public PhotosApi get() {
    return providePhotosApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvidePhotosApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvidePhotosApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PhotosApi providePhotosApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePhotosApi(apiFactory));
  }
}
