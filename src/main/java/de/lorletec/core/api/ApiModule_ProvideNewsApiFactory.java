/*
 * Builds a NewsApi by passing an ApiFactory to the module's provideNewsApi; the class holds just
 * the module and the provider, and every get() repeats the full build.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.NewsApi;

import javax.inject.Provider;

public final class ApiModule_ProvideNewsApiFactory implements Provider<NewsApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideNewsApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * If the module returns null, this call throws a NullPointerException instead of injecting null.
   */
  @Override
  public NewsApi get() {
    return provideNewsApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideNewsApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideNewsApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static NewsApi provideNewsApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(apiFactory));
  }
}
