/*
 * Fills WOYMActivity's three @Inject fields (settings, configuration and profileService) from
 * Dagger providers. injectMembers asks each provider once per call and assigns the result straight
 * to the package-visible field. Each static helper does a single assignment and can be called on
 * its own.
 */
package de.lorletec.ui.woym;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class WOYMActivity_MembersInjector implements MembersInjector<WOYMActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public WOYMActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Configuration> configurationProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.configurationProvider = configurationProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(WOYMActivity instance) {
    // The fields are set in the order settings, configuration, profile service. onCreate reads
    // settings and configuration, so injection must have happened before it runs.
    injectSettings(instance, settingsProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectSettings(WOYMActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectConfiguration(WOYMActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectProfileService(WOYMActivity instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
