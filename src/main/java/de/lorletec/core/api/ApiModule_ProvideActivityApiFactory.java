/*
 * Supplies ActivityApi by fetching the ApiFactory from its provider on each get and calling
 * ApiModule.provideActivityApi. A null result is rejected.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.ActivityApi;

import javax.inject.Provider;

/**
 * Supplies ActivityApi from ApiModule using the shared ApiFactory.
 */
public final class ApiModule_ProvideActivityApiFactory implements Provider<ActivityApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideActivityApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ActivityApi get() {
    // The ApiFactory is looked up at call time, so creating this provider does not build the
    // factory.
    return provideActivityApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideActivityApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideActivityApiFactory(module, apiFactoryProvider);
  }

  public static ActivityApi provideActivityApi(ApiModule instance, ApiFactory apiFactory) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityApi(apiFactory));
  }
}
