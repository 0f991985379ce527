/*
 * Assigns QueryAutosuggestJob's profileService from a Provider: injectMembers calls get() once per
 * call and passes the value to the static setter, which can also set a chosen instance directly.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class QueryAutosuggestJob_MembersInjector implements MembersInjector<QueryAutosuggestJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public QueryAutosuggestJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(QueryAutosuggestJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(QueryAutosuggestJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
