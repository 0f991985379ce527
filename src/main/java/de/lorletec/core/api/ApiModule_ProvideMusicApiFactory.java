/*
 * Gives the graph a MusicApi built by the module from an ApiFactory; no result is kept, so each
 * get() resolves the ApiFactory and calls the module afresh.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.interfaces.MusicApi;

import javax.inject.Provider;

public final class ApiModule_ProvideMusicApiFactory implements Provider<MusicApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideMusicApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * The ApiFactory provider is read only here, so creating this factory does not require an
   * ApiFactory yet.
   */
  @Override
  public MusicApi get() {
    return provideMusicApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideMusicApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideMusicApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static MusicApi provideMusicApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMusicApi(apiFactory));
  }
}
