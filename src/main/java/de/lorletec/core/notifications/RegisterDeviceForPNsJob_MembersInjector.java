package de.lorletec.core.notifications;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

public final class RegisterDeviceForPNsJob_MembersInjector
    implements MembersInjector<RegisterDeviceForPNsJob> {

  /**
   * Field injection writes each field directly, so devicesAndPNs, deviceUuidFactory and prefs must
   * stay non-private.
   */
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
