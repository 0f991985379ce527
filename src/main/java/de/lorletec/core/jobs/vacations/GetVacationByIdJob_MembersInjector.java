/*
 * Dagger members injector that fills GetVacationByIdJob's profileService field from its provider.
 * injectMembers fetches a value on every call, and injectService assigns a given instance
 * directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetVacationByIdJob_MembersInjector implements MembersInjector<GetVacationByIdJob> {
  private final Provider<ProfileService> service;

  public GetVacationByIdJob_MembersInjector(Provider<ProfileService> service) {
    this.service = service;
  }

  @Override
  public void injectMembers(GetVacationByIdJob instance) {
    injectService(instance, service.get());
  }

  public static void injectService(GetVacationByIdJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
