/*
 * Dagger members injector that assigns a ProfileApi from its provider to LucyJob's api field,
 * fetching from the provider on each injectMembers call; injectApi sets the field directly.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class LucyJob_MembersInjector implements MembersInjector<LucyJob> {
  private final Provider<ProfileApi> apiProvider;

  public LucyJob_MembersInjector(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(LucyJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(LucyJob instance, ProfileApi api) {
    instance.api = api;
  }
}
