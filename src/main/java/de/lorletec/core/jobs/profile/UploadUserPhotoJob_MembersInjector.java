/*
 * Dagger members injector that sets the single injected field of UploadUserPhotoJob, its transient
 * profileService. injectMembers takes a fresh provider value on each call and passes it to the
 * static setter.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class UploadUserPhotoJob_MembersInjector implements MembersInjector<UploadUserPhotoJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public UploadUserPhotoJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(UploadUserPhotoJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectProfileService(UploadUserPhotoJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
