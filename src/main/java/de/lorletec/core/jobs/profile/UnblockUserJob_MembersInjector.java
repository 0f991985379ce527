/*
 * Dagger members injector for UnblockUserJob. injectMembers takes a value from each provider on
 * every call and writes it into the job's profileService and settings fields. The static inject
 * methods set one of those fields from a value the caller already holds.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class UnblockUserJob_MembersInjector implements MembersInjector<UnblockUserJob> {

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public UnblockUserJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(UnblockUserJob instance) {
    instance.profileService = profileServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectProfileService(
      UnblockUserJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(
      UnblockUserJob instance, Settings settings) {
    instance.settings = settings;
  }
}
