/*
 * Supplies the HealthService that a GetBodyscanIqJob needs before it runs.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.HealthService;

import javax.inject.Provider;

public final class GetBodyscanIqJob_MembersInjector implements MembersInjector<GetBodyscanIqJob> {
  private final Provider<HealthService> apiProvider;

  public GetBodyscanIqJob_MembersInjector(Provider<HealthService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetBodyscanIqJob instance) {
    // The provider is asked again on every call, and injectApi is public static, so it can also be
    // called directly with any HealthService.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetBodyscanIqJob instance, HealthService api) {
    instance.api = api;
  }
}
