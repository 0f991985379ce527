/*
 * Fills the ProfileService field of a GetBlockedUsersJob from a Provider, one get per
 * injectMembers call. injectProfileService assigns the field directly, and create wraps a provider
 * in a new injector.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetBlockedUsersJob_MembersInjector implements MembersInjector<GetBlockedUsersJob> {
  @Override
  public void injectMembers(GetBlockedUsersJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  public GetBlockedUsersJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<GetBlockedUsersJob> create(
      Provider<ProfileService> profileServiceProvider) {
    return new GetBlockedUsersJob_MembersInjector(profileServiceProvider);
  }

  public static void injectProfileService(GetBlockedUsersJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
