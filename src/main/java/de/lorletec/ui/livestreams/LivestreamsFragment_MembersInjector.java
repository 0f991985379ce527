/*
 * Dagger injector that sets LivestreamsFragment's configuration and settings fields from two
 * providers. Each injectMembers call takes one value from each provider, configuration first and
 * then settings. The static helpers let either field be injected on its own.
 */
package de.lorletec.ui.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class LivestreamsFragment_MembersInjector implements MembersInjector<LivestreamsFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  public LivestreamsFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(LivestreamsFragment instance) {
    // Each call asks the providers anew, so the provider decides whether the fragment gets a
    // shared or a new instance.
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectConfiguration(LivestreamsFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(LivestreamsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
