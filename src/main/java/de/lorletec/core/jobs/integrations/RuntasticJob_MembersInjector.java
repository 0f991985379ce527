/*
 * Dagger members injector for RuntasticJob: injectMembers takes one value from the ActivityApi
 * provider per call and assigns it to the job's package-private api field, while injectApi sets it
 * directly.
 */
package de.lorletec.core.jobs.integrations;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RuntasticJob_MembersInjector implements MembersInjector<RuntasticJob> {
  private final Provider<ActivityApi> apiProvider;

  public RuntasticJob_MembersInjector(Provider<ActivityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(RuntasticJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RuntasticJob instance, ActivityApi api) {
    instance.api = api;
  }
}
