/*
 * Dagger members injector for GetProjectAdditionalDataJob: injectMembers asks the provider for a
 * HealthService on each call and passes it to the static injectApi, which assigns the job's api
 * field directly.
 */
package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.HealthService;

import javax.inject.Provider;

public final class GetProjectAdditionalDataJob_MembersInjector implements MembersInjector<GetProjectAdditionalDataJob> {
  private final Provider<HealthService> apiProvider;

  public GetProjectAdditionalDataJob_MembersInjector(Provider<HealthService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetProjectAdditionalDataJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetProjectAdditionalDataJob instance, HealthService api) {
    instance.api = api;
  }
}
