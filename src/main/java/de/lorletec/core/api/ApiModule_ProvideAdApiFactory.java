/*
 * Supplies AdApi by resolving the ApiFactory on each get and passing it to ApiModule.provideAdApi.
 * A null result is rejected.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.AdApi;

import javax.inject.Provider;

/**
 * Supplies AdApi from ApiModule using the shared ApiFactory.
 */
public final class ApiModule_ProvideAdApiFactory implements Provider<AdApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideAdApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AdApi get() {
    // The ApiFactory comes from its provider at call time, not when this object is created.
    return provideAdApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideAdApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideAdApiFactory(module, apiFactoryProvider);
  }

  public static AdApi provideAdApi(ApiModule instance, ApiFactory apiFactory) {
    // A null returned by the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdApi(apiFactory));
  }
}
