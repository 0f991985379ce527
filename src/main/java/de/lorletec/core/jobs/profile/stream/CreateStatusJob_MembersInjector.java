/*
 * Sets the injected ProfileService on a CreateStatusJob by assigning its package-visible field
 * directly. injectMembers takes a value from the provider on every call. The constructor's null
 * check is an assert, so it runs only when assertions are enabled.
 */
package de.lorletec.core.jobs.profile.stream;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class CreateStatusJob_MembersInjector implements MembersInjector<CreateStatusJob> {
  @Override
  public void injectMembers(CreateStatusJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  public CreateStatusJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static void injectProfileService(
      CreateStatusJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
