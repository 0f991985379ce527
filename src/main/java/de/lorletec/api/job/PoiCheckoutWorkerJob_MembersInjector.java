/*
 * Sets PoiCheckoutWorkerJob's package-visible beaconsApi field. injectMembers asks the provider
 * once per call and passes the result to the static injectBeaconsApi, which can also set the field
 * directly.
 */
package de.lorletec.api.job;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.BeaconsApi;

import javax.inject.Provider;

public final class PoiCheckoutWorkerJob_MembersInjector implements MembersInjector<PoiCheckoutWorkerJob> {
  private final Provider<BeaconsApi> beaconsApiProvider;

  public PoiCheckoutWorkerJob_MembersInjector(Provider<BeaconsApi> beaconsApiProvider) {
    this.beaconsApiProvider = beaconsApiProvider;
  }

  @Override
  public void injectMembers(PoiCheckoutWorkerJob instance) {
    injectBeaconsApi(instance, beaconsApiProvider.get());
  }

  public static void injectBeaconsApi(PoiCheckoutWorkerJob instance, BeaconsApi beaconsApi) {
    instance.beaconsApi = beaconsApi;
  }
}
