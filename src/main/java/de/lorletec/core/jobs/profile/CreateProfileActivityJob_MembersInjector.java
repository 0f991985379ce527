/*
 * Fills the ProfileService field of a CreateProfileActivityJob from a Provider, one get per
 * injectMembers call. The static injectProfileService can also be used on its own to set that
 * single field.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class CreateProfileActivityJob_MembersInjector implements MembersInjector<CreateProfileActivityJob> {
  @Override
  public void injectMembers(CreateProfileActivityJob instance) {
    // The field is transient on the job, so this injection has to happen for each instance before
    // loadData runs.
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  public CreateProfileActivityJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<CreateProfileActivityJob> create(
      Provider<ProfileService> profileServiceProvider) {
    return new CreateProfileActivityJob_MembersInjector(profileServiceProvider);
  }

  public static void injectProfileService(CreateProfileActivityJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
