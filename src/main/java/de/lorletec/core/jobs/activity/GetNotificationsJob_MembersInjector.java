/*
 * Fills the profileService field of a GetNotificationsJob from a ProfileService provider. create
 * builds the injector, and injectMembers asks the provider for a value on each call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

public final class GetNotificationsJob_MembersInjector implements MembersInjector<GetNotificationsJob> {
  @Override
  public void injectMembers(GetNotificationsJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static MembersInjector<GetNotificationsJob> create(
      javax.inject.Provider<ProfileService> profileServiceProvider) {  
    return new GetNotificationsJob_MembersInjector(profileServiceProvider);
  }

  /**
   * Static so the protected field can be set directly from within the package.
   */
  public static void injectProfileService(GetNotificationsJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  private final javax.inject.Provider<ProfileService> profileServiceProvider;

  private GetNotificationsJob_MembersInjector(
      javax.inject.Provider<ProfileService> profileServiceProvider) {  
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }
}
