/*
 * Dagger members injector that assigns a ProfileService from its provider to
 * GetFutureVacationsByProfileJob's profileService field. injectMembers calls the provider each
 * time it runs, and injectService can set the field from a given instance.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetFutureVacationsByProfileJob_MembersInjector implements MembersInjector<GetFutureVacationsByProfileJob> {
  private final Provider<ProfileService> service;

  public GetFutureVacationsByProfileJob_MembersInjector(Provider<ProfileService> service) {
    this.service = service;
  }

  @Override
  public void injectMembers(GetFutureVacationsByProfileJob instance) {
    injectService(instance, service.get());
  }

  public static void injectService(GetFutureVacationsByProfileJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
