/*
 * Sets ActivateCouponQrWorkerJob's package-visible mainApi field. injectMembers asks the provider
 * once per call and passes the result to the static injectMainApi, which can also set the field
 * directly.
 */
package de.lorletec.api.job;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.MainApi;

import javax.inject.Provider;

public final class ActivateCouponQrWorkerJob_MembersInjector implements MembersInjector<ActivateCouponQrWorkerJob> {
  private final Provider<MainApi> mainApiProvider;

  public ActivateCouponQrWorkerJob_MembersInjector(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public void injectMembers(ActivateCouponQrWorkerJob instance) {
    injectMainApi(instance, mainApiProvider.get());
  }

  public static void injectMainApi(ActivateCouponQrWorkerJob instance, MainApi mainApi) {
    instance.mainApi = mainApi;
  }
}
