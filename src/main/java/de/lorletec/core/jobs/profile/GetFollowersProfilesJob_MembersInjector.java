package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

public final class GetFollowersProfilesJob_MembersInjector implements MembersInjector<GetFollowersProfilesJob> {
  public static void injectProfileService(GetFollowersProfilesJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
