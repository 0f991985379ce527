/*
 * Sets RegisterDeviceForPNsJob's three injected fields, devicesAndPNs, deviceUuidFactory and
 * prefs, from Providers. The static inject methods each assign a single field, which works because
 * the fields are package-private in the same package. RegisterDeviceForPNsJob.doWork starts with
 * injection, so these fields are set before any of them is read.
 */
package de.lorletec.core.notifications;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Provider;

public final class RegisterDeviceForPNsJob_MembersInjector
    implements MembersInjector<RegisterDeviceForPNsJob> {
  private final Provider<DevicesAndPNs> devicesAndPNsProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The constructor only stores the providers; nothing is fetched from them until injectMembers
   * runs.
   */
  public RegisterDeviceForPNsJob_MembersInjector(Provider<DevicesAndPNs> devicesAndPNsProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider, Provider<Prefs> prefsProvider) {
    this.devicesAndPNsProvider = devicesAndPNsProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RegisterDeviceForPNsJob instance) {
    // Each call takes one value from each provider, in the order devicesAndPNs, deviceUuidFactory,
    // prefs, and overwrites whatever the fields held before.
    injectDevicesAndPNs(instance, devicesAndPNsProvider.get());
    injectDeviceUuidFactory(instance, deviceUuidFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }


  public static void injectDevicesAndPNs(RegisterDeviceForPNsJob instance,
      DevicesAndPNs devicesAndPNs) {
    instance.devicesAndPNs = devicesAndPNs;
  }

  public static void injectDeviceUuidFactory(RegisterDeviceForPNsJob instance,
      DeviceUuidFactory deviceUuidFactory) {
    instance.deviceUuidFactory = deviceUuidFactory;
  }

  public static void injectPrefs(RegisterDeviceForPNsJob instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
