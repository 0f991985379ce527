/*
 * Builds a HealthApi from an ApiFactory via the module's provideHealthCheckApi; the class stores
 * the module and the provider only, and each get() repeats the module call without keeping the
 * result.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.HealthApi;

import javax.inject.Provider;

public final class ApiModule_ProvideHealthCheckApiFactory implements Provider<HealthApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideHealthCheckApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * A null from the module is turned into a NullPointerException here rather than being handed to
   * whoever injects HealthApi.
   */
  @Override
  public HealthApi get() {
    return provideHealthCheckApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideHealthCheckApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideHealthCheckApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static HealthApi provideHealthCheckApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideHealthCheckApi(apiFactory));
  }
}
