/*
 * Dagger members injector for UpdateProfileAvatarJob that fills its two package-visible @Inject
 * fields. injectMembers pulls a fresh value from the profile service provider and the settings
 * provider on each call. The static helpers assign a single field from a value supplied by the
 * caller, without going through a provider.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class UpdateProfileAvatarJob_MembersInjector
    implements MembersInjector<UpdateProfileAvatarJob> {

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public UpdateProfileAvatarJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider, Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(final UpdateProfileAvatarJob instance) {
    instance.profileService = profileServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectProfileService(
      UpdateProfileAvatarJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(
      UpdateProfileAvatarJob instance, Settings settings) {
    instance.settings = settings;
  }
}
