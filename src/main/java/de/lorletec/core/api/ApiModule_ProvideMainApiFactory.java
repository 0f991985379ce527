/*
 * Supplies a MainApi by handing an ApiFactory to the module; the ApiFactory is resolved lazily on
 * each get() and the result is not retained in this class.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.interfaces.MainApi;

import javax.inject.Provider;

public final class ApiModule_ProvideMainApiFactory implements Provider<MainApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideMainApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * Each call reaches the module again, so whether MainApi instances are shared depends on the
   * module or an enclosing scope.
   */
  @Override
  public MainApi get() {
    return provideMainApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideMainApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideMainApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static MainApi provideMainApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(apiFactory));
  }
}
