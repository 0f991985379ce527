/*
 * Fills HomeLoginQrJob's AuthApi field through Dagger's MembersInjector. injectMembers takes one
 * value from the provider and passes it to the static injectApi, which can also set the field
 * directly.
 */
package de.lorletec.core.jobs.auth;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.AuthApi;

import javax.inject.Provider;

public final class HomeLoginQrJob_MembersInjector implements MembersInjector<HomeLoginQrJob> {
  private final Provider<AuthApi> apiProvider;

  public HomeLoginQrJob_MembersInjector(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(HomeLoginQrJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(HomeLoginQrJob instance, AuthApi api) {
    instance.api = api;
  }
}
