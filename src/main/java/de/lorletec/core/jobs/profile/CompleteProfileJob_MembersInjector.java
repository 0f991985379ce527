/*
 * Fills the Gson, Settings and ProfileService fields of a CompleteProfileJob from three Providers,
 * with one get per provider on each injectMembers call. create and the constructor only store the
 * providers. Each static inject method assigns exactly one field and can also be called on its
 * own.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class CompleteProfileJob_MembersInjector implements MembersInjector<CompleteProfileJob> {
  @Override
  public void injectMembers(CompleteProfileJob instance) {
    // Providers are queried again on every call, so whether two jobs share an instance depends on
    // each provider's binding.
    injectGson(instance, gsonProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public CompleteProfileJob_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Settings> settingsProvider, Provider<ProfileService> profileServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<CompleteProfileJob> create(Provider<Gson> gsonProvider,
      Provider<Settings> settingsProvider, Provider<ProfileService> profileServiceProvider) {
    return new CompleteProfileJob_MembersInjector(gsonProvider, settingsProvider, profileServiceProvider);
  }

  /**
   * Writes the package-visible field directly, with no null check.
   */
  public static void injectGson(CompleteProfileJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettings(CompleteProfileJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectProfileService(CompleteProfileJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}
