/*
 * Dagger members injector that sets DeleteVacationJob's profileService field from its provider.
 * injectMembers takes a fresh value from the provider on each call, and injectService assigns a
 * given instance directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class DeleteVacationJob_MembersInjector implements MembersInjector<DeleteVacationJob> {
  private final Provider<ProfileService> service;

  public DeleteVacationJob_MembersInjector(Provider<ProfileService> service) {
    this.service = service;
  }

  @Override
  public void injectMembers(DeleteVacationJob instance) {
    injectService(instance, service.get());
  }

  public static void injectService(DeleteVacationJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
