/*
 * Dagger members injector that fills VacationActionJob's profileApi field with a ProfileApi from
 * its provider. injectMembers asks the provider on each call, and injectApi assigns a given
 * instance directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class VacationActionJob_MembersInjector implements MembersInjector<VacationActionJob> {
  private final Provider<ProfileApi> api;

  public VacationActionJob_MembersInjector(Provider<ProfileApi> api) {
    this.api = api;
  }

  @Override
  public void injectMembers(VacationActionJob instance) {
    injectApi(instance, api.get());
  }

  public static void injectApi(VacationActionJob instance, ProfileApi api) {
    instance.profileApi = api;
  }
}
