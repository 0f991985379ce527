/*
 * Hands the AuthApi binding to ApiModule.provideAuthApi along with the ApiFactory its provider
 * returns at that moment. Nothing is cached, so each get() asks the module again, and a null from
 * the module fails in checkNotNullFromProvides instead of reaching the injection site.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.AuthApi;

import javax.inject.Provider;

/**
 * Supplies AuthApi from ApiModule using the shared ApiFactory.
 */
public final class ApiModule_ProvideAuthApiFactory implements Provider<AuthApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, apiFactoryProvider);
  }

  public static AuthApi provideAuthApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(apiFactory));
  }
}
