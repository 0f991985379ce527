/*
 * Fills the ProfileService field of a DeleteProfileActivityJob from a Provider, calling get once
 * per injectMembers call. create returns a new injector around the given provider, and
 * injectProfileService assigns the field directly without a provider.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class DeleteProfileActivityJob_MembersInjector implements MembersInjector<DeleteProfileActivityJob> {
  @Override
  public void injectMembers(DeleteProfileActivityJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  public DeleteProfileActivityJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<DeleteProfileActivityJob> create(
      Provider<ProfileService> profileServiceProvider) {
    return new DeleteProfileActivityJob_MembersInjector(profileServiceProvider);
  }

  public static void injectProfileService(DeleteProfileActivityJob instance,
      ProfileService profileService) {
    // Overwrites any value already in the field.
    instance.profileService = profileService;
  }
}
