/*
 * Produces a MenuApi from an ApiFactory through the module's provideMenuApi; construction stores
 * references only, and every get() resolves the ApiFactory and builds anew.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.MenuApi;

import javax.inject.Provider;

public final class ApiModule_ProvideMenuApiFactory implements Provider<MenuApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideMenuApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * A null from the module comes out of this call as a NullPointerException and never reaches the
   * consumer.
   */
  @Override
  public MenuApi get() {
    return provideMenuApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideMenuApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideMenuApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static MenuApi provideMenuApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuApi(apiFactory));
  }
}
