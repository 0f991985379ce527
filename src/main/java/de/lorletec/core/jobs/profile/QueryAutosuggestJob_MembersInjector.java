package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector setting the profile service field.
 */
public final class QueryAutosuggestJob_MembersInjector implements MembersInjector<QueryAutosuggestJob> {
  public static void injectProfileService(QueryAutosuggestJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
