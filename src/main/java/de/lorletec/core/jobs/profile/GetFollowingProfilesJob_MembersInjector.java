package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

public final class GetFollowingProfilesJob_MembersInjector implements MembersInjector<GetFollowingProfilesJob> {
  public static void injectProfileService(GetFollowingProfilesJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
