/*
 * Fills DeviceLogoutJob's deviceApi, deviceUuidFactory and conversationService fields from three
 * providers. injectMembers pulls one value from each provider per call, in that order, and assigns
 * it directly to the package-visible field. These fields stay null until injection runs, and
 * loadData uses all three, so injection has to happen before the job loads data. The static
 * helpers set a single field each.
 */
package de.lorletec.core.jobs.device;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Provider;

public final class DeviceLogoutJob_MembersInjector
    implements MembersInjector<DeviceLogoutJob> {
  private final Provider<DevicesAndPNs> deviceApiProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  private final Provider<ConversationService> conversationServiceProvider;

  public DeviceLogoutJob_MembersInjector(Provider<DevicesAndPNs> deviceApiProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider,
      Provider<ConversationService> conversationServiceProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(DeviceLogoutJob instance) {
    injectDeviceApi(instance, deviceApiProvider.get());
    injectDeviceUuidFactory(instance, deviceUuidFactoryProvider.get());
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectDeviceApi(DeviceLogoutJob instance, DevicesAndPNs deviceApi) {
    instance.deviceApi = deviceApi;
  }

  public static void injectDeviceUuidFactory(DeviceLogoutJob instance,
      DeviceUuidFactory deviceUuidFactory) {
    instance.deviceUuidFactory = deviceUuidFactory;
  }

  public static void injectConversationService(DeviceLogoutJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
