package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector setting the profile service field.
 */
public final class RequestExportUserDataJob_MembersInjector implements MembersInjector<RequestExportUserDataJob> {
  public static void injectProfileService(RequestExportUserDataJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
