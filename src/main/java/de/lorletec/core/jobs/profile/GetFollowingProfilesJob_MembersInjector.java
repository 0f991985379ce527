/*
 * Supplies the ProfileService for a GetFollowingProfilesJob. injectMembers takes one instance from
 * the provider on each call and writes it into the job's protected profileService field through
 * injectProfileService.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetFollowingProfilesJob_MembersInjector implements MembersInjector<GetFollowingProfilesJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public GetFollowingProfilesJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(GetFollowingProfilesJob instance) {
    // This must run before loadData, which calls the service without checking for null.
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(GetFollowingProfilesJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
