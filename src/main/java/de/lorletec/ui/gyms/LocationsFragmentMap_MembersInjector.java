package de.lorletec.ui.gyms;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

public final class LocationsFragmentMap_MembersInjector implements MembersInjector<LocationsFragmentMap> {
  /**
   * Sets the injected Settings directly on the fragment's field.
   */
  public static void injectSettings(LocationsFragmentMap instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(LocationsFragmentMap instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
