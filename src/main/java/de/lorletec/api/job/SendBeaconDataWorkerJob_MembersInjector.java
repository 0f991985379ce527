/*
 * Sets SendBeaconDataWorkerJob's package-visible beaconsApi and devicesAndPNs fields.
 * injectMembers asks each provider once per call, beaconsApi first, and passes the values to the
 * static setters. Those setters can also set either field on its own, leaving the other unchanged.
 */
package de.lorletec.api.job;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.DevicesAndPNs;

import javax.inject.Provider;

public final class SendBeaconDataWorkerJob_MembersInjector implements MembersInjector<SendBeaconDataWorkerJob> {
  private final Provider<BeaconsApi> beaconsApiProvider;
  private final Provider<DevicesAndPNs> devicesAndPNsProvider;

  public SendBeaconDataWorkerJob_MembersInjector(Provider<BeaconsApi> beaconsApiProvider,
      Provider<DevicesAndPNs> devicesAndPNsProvider) {
    this.beaconsApiProvider = beaconsApiProvider;
    this.devicesAndPNsProvider = devicesAndPNsProvider;
  }

  @Override
  public void injectMembers(SendBeaconDataWorkerJob instance) {
    injectBeaconsApi(instance, beaconsApiProvider.get());
    injectDevicesAndPNs(instance, devicesAndPNsProvider.get());
  }

  public static void injectBeaconsApi(SendBeaconDataWorkerJob instance, BeaconsApi beaconsApi) {
    instance.beaconsApi = beaconsApi;
  }

  public static void injectDevicesAndPNs(SendBeaconDataWorkerJob instance, DevicesAndPNs devicesAndPNs) {
    instance.devicesAndPNs = devicesAndPNs;
  }
}
