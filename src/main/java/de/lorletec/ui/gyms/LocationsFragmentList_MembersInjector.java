/*
 * Sets the four @Inject fields of LocationsFragmentList (configuration, settings, prefs and
 * webUtils) for Dagger. Each value is taken from its Provider when injection runs.
 */
package de.lorletec.ui.gyms;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class LocationsFragmentList_MembersInjector implements MembersInjector<LocationsFragmentList> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public LocationsFragmentList_MembersInjector(
      Provider<Configuration> configurationProvider, Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider, Provider<WebUtils> webUtilsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(LocationsFragmentList instance) {
    // Each call asks every provider for a value again; whether that value is new or shared depends
    // on how the provider is bound.
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  /**
   * The static setters assign the fields directly, so those fields must stay non-private and in
   * this package.
   */
  public static void injectConfiguration(LocationsFragmentList instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(LocationsFragmentList instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(LocationsFragmentList instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectWebUtils(LocationsFragmentList instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
