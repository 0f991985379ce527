/*
 * Sets AccessIdJob's ProfileService and Settings fields for Dagger: injectMembers takes one
 * instance from each provider per call. The static methods each assign a single caller-supplied
 * instance. They write the protected fields directly, which works because both classes share a
 * package.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class AccessIdJob_MembersInjector implements MembersInjector<AccessIdJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public AccessIdJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(AccessIdJob instance) {
    instance.profileService = profileServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectProfileService(AccessIdJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(AccessIdJob instance, Settings settings) {
    instance.settings = settings;
  }
}
