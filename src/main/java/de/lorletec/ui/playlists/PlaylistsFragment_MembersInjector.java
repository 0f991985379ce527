/*
 * Fills PlaylistsFragment's @Inject fields prefs, settings and configuration from three providers.
 * injectMembers takes one value from each provider per call and hands it to the matching static
 * method, which writes the package-visible field directly. Each static method can also be called
 * alone to set a single field, and nothing but the providers is kept between calls.
 */
package de.lorletec.ui.playlists;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

/**
 * Dagger injector for PlaylistsFragment's own fields; the bus and job manager come from the base
 * fragment injectors.
 */
public final class PlaylistsFragment_MembersInjector implements MembersInjector<PlaylistsFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Configuration> configurationProvider;

  public PlaylistsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider) {
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(PlaylistsFragment instance) {
    // Every call asks the providers again, so whether instances are shared depends on their
    // bindings.
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectPrefs(PlaylistsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(PlaylistsFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectConfiguration(PlaylistsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
