/*
 * Wraps a DeviceApi and Prefs into a DevicesAndPNs through the module; the DeviceApi comes from
 * the sibling DeviceApi factory, and the result is what the AuthService factory reads through its
 * deviceApiProvider. Both providers are resolved on each get(), DeviceApi first.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ApiModule_ProvideDevicesAndPNsFactory implements Provider<DevicesAndPNs> {
  private final ApiModule module;

  /**
   * Named apiProvider, but it yields a DeviceApi, not the ApiFactory the neighbouring factories
   * take.
   */
  private final Provider<DeviceApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ApiModule_ProvideDevicesAndPNsFactory(ApiModule module, Provider<DeviceApi> apiProvider,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DevicesAndPNs get() {
    return provideDevicesAndPNs(module, apiProvider.get(), prefsProvider.get());
  }

  public static ApiModule_ProvideDevicesAndPNsFactory create(ApiModule module,
      Provider<DeviceApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ApiModule_ProvideDevicesAndPNsFactory(module, apiProvider, prefsProvider);
  }

  /**
   * Static form that get() uses; a null from the module raises a NullPointerException instead of
   * being returned.
   */
  public static DevicesAndPNs provideDevicesAndPNs(ApiModule instance, DeviceApi api, Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesAndPNs(api, prefs));
  }
}
