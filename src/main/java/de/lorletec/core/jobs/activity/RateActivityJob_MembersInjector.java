/*
 * Dagger members injector that sets RateActivityJob's api field, calling its Provider once per
 * injectMembers call. The static injectApi sets the field from an instance the caller already
 * holds.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;

import javax.inject.Provider;

public final class RateActivityJob_MembersInjector implements MembersInjector<RateActivityJob> {
  private final Provider<ActivityApi> apiProvider;

  public RateActivityJob_MembersInjector(Provider<ActivityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(RateActivityJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RateActivityJob instance, ActivityApi api) {
    instance.api = api;
  }
}
