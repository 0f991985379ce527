/*
 * Fills the three @Inject fields of a TimelinesFragment from Dagger providers. injectMembers calls
 * get() on each provider and hands the result to the matching static method, which writes the
 * package-visible field directly.
 */
package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class TimelinesFragment_MembersInjector implements MembersInjector<TimelinesFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SharedStorage> storageProvider;

  public TimelinesFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider, Provider<SharedStorage> storageProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(TimelinesFragment instance) {
    // get() runs again on every injectMembers call; whether it returns a new or a shared object
    // depends on each provider's binding.
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectSettings(TimelinesFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(TimelinesFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Writes sharedStorage, the field that onDestroy and onActivityResult use.
   */
  public static void injectStorage(TimelinesFragment instance, SharedStorage storage) {
    instance.sharedStorage = storage;
  }
}
