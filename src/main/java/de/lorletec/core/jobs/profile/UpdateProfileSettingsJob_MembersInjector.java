/*
 * Dagger members injector for UpdateProfileSettingsJob. It holds one provider for each injected
 * field, and injectMembers takes a value from each and writes it into the job's profileService,
 * gson and settings through the static setters. Injection has to happen before loadData runs,
 * because both of its paths use profileService and the patch path also uses gson.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class UpdateProfileSettingsJob_MembersInjector implements MembersInjector<UpdateProfileSettingsJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Settings> settingsProvider;

  public UpdateProfileSettingsJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<Gson> gsonProvider, Provider<Settings> settingsProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(UpdateProfileSettingsJob instance) {
    // Every provider is asked again on each call, so whether jobs share instances depends on how
    // the providers are scoped.
    injectProfileService(instance, profileServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectProfileService(UpdateProfileSettingsJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  /**
   * Static, so a single field can be set without an injector; no null check is made.
   */
  public static void injectGson(UpdateProfileSettingsJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettings(UpdateProfileSettingsJob instance, Settings settings) {
    instance.settings = settings;
  }
}
