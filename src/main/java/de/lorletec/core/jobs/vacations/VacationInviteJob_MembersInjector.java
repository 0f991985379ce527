/*
 * Dagger members injector that supplies VacationInviteJob with a ProfileApi and a Settings, each
 * from its own provider. injectMembers sets api first and settings second, fetching both on every
 * call. The static methods each assign one field when called directly.
 */
package de.lorletec.core.jobs.vacations;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class VacationInviteJob_MembersInjector implements MembersInjector<VacationInviteJob> {
  private final Provider<ProfileApi> api;
  private final Provider<Settings> settings;

  public VacationInviteJob_MembersInjector(Provider<ProfileApi> api, Provider<Settings> settings) {
    this.api = api;
    this.settings = settings;
  }

  @Override
  public void injectMembers(VacationInviteJob instance) {
    injectApi(instance, api.get());
    injectSettings(instance, settings.get());
  }

  public static void injectApi(VacationInviteJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(VacationInviteJob instance, Settings settings) {
    instance.settings = settings;
  }
}
