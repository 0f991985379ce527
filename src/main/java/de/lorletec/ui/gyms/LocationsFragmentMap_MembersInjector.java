/*
 * Sets the Settings and Prefs fields of a LocationsFragmentMap from Dagger providers.
 * injectMembers fetches one value from each provider per call and assigns it directly to the
 * package-visible field.
 */
package de.lorletec.ui.gyms;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class LocationsFragmentMap_MembersInjector implements MembersInjector<LocationsFragmentMap> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  public LocationsFragmentMap_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(LocationsFragmentMap instance) {
    // get() runs on every injection, so each binding's scope decides whether instances are shared.
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectSettings(LocationsFragmentMap instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(LocationsFragmentMap instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
