/*
 * Dagger members injector that fills the two injected fields of an already constructed
 * UpdateProfileJob, profileService and settings, from one provider each. injectMembers asks both
 * providers for a fresh value on every call and hands each value to its static setter.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class UpdateProfileJob_MembersInjector implements MembersInjector<UpdateProfileJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public UpdateProfileJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(UpdateProfileJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This static setter writes the package-visible field directly and does no null check, so it can
   * also be called without an injector instance.
   */
  public static void injectProfileService(UpdateProfileJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(UpdateProfileJob instance, Settings settings) {
    instance.settings = settings;
  }
}
