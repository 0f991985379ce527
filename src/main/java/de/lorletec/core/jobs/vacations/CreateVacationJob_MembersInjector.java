/*
 * Dagger members injector that puts a ProfileService from its provider into CreateVacationJob's
 * profileService field. injectMembers fetches from the provider on each call, while injectService
 * assigns a given instance directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class CreateVacationJob_MembersInjector implements MembersInjector<CreateVacationJob> {
  private final Provider<ProfileService> service;

  public CreateVacationJob_MembersInjector(Provider<ProfileService> service) {
    this.service = service;
  }

  @Override
  public void injectMembers(CreateVacationJob instance) {
    injectService(instance, service.get());
  }

  public static void injectService(CreateVacationJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
