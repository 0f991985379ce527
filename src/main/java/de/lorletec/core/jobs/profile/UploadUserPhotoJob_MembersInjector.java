package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the injected ProfileService on an UploadUserPhotoJob by writing the field directly.
 */
public final class UploadUserPhotoJob_MembersInjector implements MembersInjector<UploadUserPhotoJob> {
  public static void injectProfileService(UploadUserPhotoJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
