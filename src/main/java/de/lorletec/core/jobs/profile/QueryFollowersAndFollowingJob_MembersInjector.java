/*
 * Assigns QueryFollowersAndFollowingJob's ProfileApi field from a Provider: injectMembers calls
 * get() once per call and passes the value to the static setter, which can also set a chosen
 * instance alone.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class QueryFollowersAndFollowingJob_MembersInjector implements MembersInjector<QueryFollowersAndFollowingJob> {
  private final Provider<ProfileApi> profileServiceProvider;

  public QueryFollowersAndFollowingJob_MembersInjector(Provider<ProfileApi> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(QueryFollowersAndFollowingJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(QueryFollowersAndFollowingJob instance,
      ProfileApi profileService) {
    instance.profileService = profileService;
  }
}
