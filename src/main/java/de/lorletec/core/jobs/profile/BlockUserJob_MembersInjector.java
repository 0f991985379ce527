/*
 * Supplies BlockUserJob's profileService and settings fields: injectMembers fetches one instance
 * from each Dagger provider and assigns both, while injectProfileService and injectSettings each
 * set one field from a caller-supplied instance. The target fields have no access modifier, so
 * this class must stay in the same package as the job.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class BlockUserJob_MembersInjector implements MembersInjector<BlockUserJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public BlockUserJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BlockUserJob instance) {
    instance.profileService = profileServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectProfileService(BlockUserJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(BlockUserJob instance, Settings settings) {
    instance.settings = settings;
  }
}
