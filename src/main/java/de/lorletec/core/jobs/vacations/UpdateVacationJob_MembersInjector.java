/*
 * Dagger members injector that sets UpdateVacationJob's profileService field from its provider.
 * injectMembers pulls a value from the provider on each call, and injectService assigns a given
 * instance directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class UpdateVacationJob_MembersInjector implements MembersInjector<UpdateVacationJob> {
  private final Provider<ProfileService> service;

  public UpdateVacationJob_MembersInjector(Provider<ProfileService> service) {
    this.service = service;
  }

  @Override
  public void injectMembers(UpdateVacationJob instance) {
    injectService(instance, service.get());
  }

  public static void injectService(UpdateVacationJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
