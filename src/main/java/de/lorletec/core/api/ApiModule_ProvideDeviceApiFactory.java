/*
 * Builds the DeviceApi from an ApiFactory; the DevicesAndPNs factory in this package consumes this
 * result together with Prefs, so a change to what this returns reaches that wrapper and, through
 * it, AuthService.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.DeviceApi;

import javax.inject.Provider;

public final class ApiModule_ProvideDeviceApiFactory implements Provider<DeviceApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideDeviceApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * Resolves the ApiFactory lazily on each call and keeps no DeviceApi, so each DevicesAndPNs
   * build asks for a fresh one.
   */
  @Override
  public DeviceApi get() {
    return provideDeviceApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideDeviceApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideDeviceApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static DeviceApi provideDeviceApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(apiFactory));
  }
}
