/*
 * Assigns QueryProfileActivityJob's profileService from a Provider: injectMembers calls get() once
 * per call and passes the value to the static setter, which can also set a chosen instance alone.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class QueryProfileActivityJob_MembersInjector implements MembersInjector<QueryProfileActivityJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public QueryProfileActivityJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(QueryProfileActivityJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(QueryProfileActivityJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
