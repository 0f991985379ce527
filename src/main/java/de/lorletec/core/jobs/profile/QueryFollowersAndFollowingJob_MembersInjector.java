package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Dagger members injector setting the profile API field.
 */
public final class QueryFollowersAndFollowingJob_MembersInjector implements MembersInjector<QueryFollowersAndFollowingJob> {
  public static void injectProfileService(QueryFollowersAndFollowingJob instance,
      ProfileApi profileService) {
    instance.profileService = profileService;
  }
}
