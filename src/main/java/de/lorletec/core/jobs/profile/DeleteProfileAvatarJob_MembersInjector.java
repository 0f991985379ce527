/*
 * Fills the ProfileService and Settings fields of a DeleteProfileAvatarJob, one provider get each
 * per injectMembers call. The constructor and create only keep the two providers. The two static
 * methods assign one field each.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class DeleteProfileAvatarJob_MembersInjector implements MembersInjector<DeleteProfileAvatarJob> {
  @Override
  public void injectMembers(DeleteProfileAvatarJob instance) {
    // The service is injected before Settings, matching the order the providers are queried.
    injectProfileService(instance, profileServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public DeleteProfileAvatarJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DeleteProfileAvatarJob> create(
      Provider<ProfileService> profileServiceProvider, Provider<Settings> settingsProvider) {
    return new DeleteProfileAvatarJob_MembersInjector(profileServiceProvider, settingsProvider);
  }

  public static void injectProfileService(DeleteProfileAvatarJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  /**
   * Assigns Settings directly with no null check; passing null leaves the field null.
   */
  public static void injectSettings(DeleteProfileAvatarJob instance, Settings settings) {
    instance.settings = settings;
  }
}
