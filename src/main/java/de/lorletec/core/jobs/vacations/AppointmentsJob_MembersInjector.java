/*
 * Dagger members injector that fills AppointmentsJob's package-visible api field with a CourseApi
 * from its provider. injectMembers asks the provider on every call, and injectApi assigns a given
 * instance directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.CourseApi;

import javax.inject.Provider;

public final class AppointmentsJob_MembersInjector implements MembersInjector<AppointmentsJob> {
  private final Provider<CourseApi> api;

  public AppointmentsJob_MembersInjector(Provider<CourseApi> api) {
    this.api = api;
  }

  @Override
  public void injectMembers(AppointmentsJob instance) {
    injectApi(instance, api.get());
  }

  public static void injectApi(AppointmentsJob instance, CourseApi api) {
    instance.api = api;
  }
}
