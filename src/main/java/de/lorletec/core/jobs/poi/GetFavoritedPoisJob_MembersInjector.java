/*
 * Dagger MembersInjector for GetFavoritedPoisJob that fills its two injected fields from
 * providers: the ProfileService goes into the field named api, and Settings goes into settings.
 * Each injectMembers call asks both providers once.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetFavoritedPoisJob_MembersInjector implements MembersInjector<GetFavoritedPoisJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Settings> settingsProvider;

  public GetFavoritedPoisJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetFavoritedPoisJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the ProfileService into the job's api field; the field name differs from the type name.
   */
  public static void injectProfileService(GetFavoritedPoisJob instance, ProfileService profileService) {
    instance.api = profileService;
  }

  /**
   * Static setter assigning settings directly, usable without a provider.
   */
  public static void injectSettings(GetFavoritedPoisJob instance, Settings settings) {
    instance.settings = settings;
  }
}
