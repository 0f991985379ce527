package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Writes the injected dependencies straight into the package-visible fields of TimelinesFragment.
 */
public final class TimelinesFragment_MembersInjector implements MembersInjector<TimelinesFragment> {
  public static void injectSettings(TimelinesFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(TimelinesFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Sets the sharedStorage field, which onDestroy, onActivityResult and onPartnerClicked use.
   */
  public static void injectStorage(TimelinesFragment instance, SharedStorage storage) {
    instance.sharedStorage = storage;
  }
}
