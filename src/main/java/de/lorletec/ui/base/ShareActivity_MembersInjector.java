/*
 * Sets the Configuration and Settings fields of a ShareActivity. injectMembers takes one value
 * from each provider, configuration first, and passes them to the static setters, which can also
 * be called directly.
 */
package de.lorletec.ui.base;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  public ShareActivity_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
    // Each provider is asked once per injected activity.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectConfiguration(ShareActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(ShareActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
