/*
 * Supplies the ProfileService for a GetFollowersProfilesJob. injectMembers takes one instance from
 * the provider on each call and writes it into the job's protected profileService field through
 * injectProfileService.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetFollowersProfilesJob_MembersInjector implements MembersInjector<GetFollowersProfilesJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public GetFollowersProfilesJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(GetFollowersProfilesJob instance) {
    // This must run before loadData, which calls the service without checking for null.
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(GetFollowersProfilesJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
