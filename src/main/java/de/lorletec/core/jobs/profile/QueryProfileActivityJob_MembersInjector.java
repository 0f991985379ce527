package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector setting the profile service field.
 */
public final class QueryProfileActivityJob_MembersInjector implements MembersInjector<QueryProfileActivityJob> {
  public static void injectProfileService(QueryProfileActivityJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
