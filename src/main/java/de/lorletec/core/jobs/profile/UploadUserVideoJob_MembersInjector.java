package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the injected ProfileService on an UploadUserVideoJob by writing the field directly.
 */
public final class UploadUserVideoJob_MembersInjector implements MembersInjector<UploadUserVideoJob> {
  public static void injectProfileService(UploadUserVideoJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
