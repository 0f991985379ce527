/*
 * Supplies a BeaconsApi by giving the module an ApiFactory; besides the module, its one dependency
 * is the ApiFactory provider, and each get() calls the module again without keeping the result.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.interfaces.BeaconsApi;

import javax.inject.Provider;

public final class ApiModule_ProvideBeaconsApiFactory implements Provider<BeaconsApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideBeaconsApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * A null from the module surfaces as a NullPointerException from this call rather than reaching
   * the injected consumer.
   */
  @Override
  public BeaconsApi get() {
    return provideBeaconsApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideBeaconsApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideBeaconsApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form that get() delegates to. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BeaconsApi provideBeaconsApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeaconsApi(apiFactory));
  }
}
