/*
 * Fills the fragment's settings and configuration fields from providers, settings first. Each
 * injectMembers call takes a new get from both providers, and the static setters each assign one
 * field for a caller that already holds the value.
 */
package de.lorletec.ui.photomission;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class BasePhotomissionFragment_MembersInjector implements MembersInjector<BasePhotomissionFragment> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<Settings> settingsProvider;

  public BasePhotomissionFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BasePhotomissionFragment instance) {
      // onCreate builds RequestParams from settings, so this has to be done before onCreate runs.
      injectSettings(instance, settingsProvider.get());
      injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectSettings(BasePhotomissionFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectConfiguration(BasePhotomissionFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }
}
