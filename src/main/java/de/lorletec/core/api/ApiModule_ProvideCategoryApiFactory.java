/*
 * Turns an ApiFactory into a CategoryApi through the module's provideCategoryApi; the class holds
 * only the module and the ApiFactory provider, resolves that provider lazily on each get(), and
 * stores no result.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.CategoryApi;

import javax.inject.Provider;

public final class ApiModule_ProvideCategoryApiFactory implements Provider<CategoryApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideCategoryApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * Each call resolves the ApiFactory provider once; whether callers share one ApiFactory depends
   * on how that provider is bound, not on this class.
   */
  @Override
  public CategoryApi get() {
    return provideCategoryApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideCategoryApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideCategoryApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CategoryApi provideCategoryApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryApi(apiFactory));
  }
}
