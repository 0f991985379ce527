/*
 * Fills the five injected fields of BasePhotomissionPageFragment from providers. create and the
 * constructor only store the providers. injectMembers then calls get() on each one and writes the
 * result through the static inject methods, in the order prefs, configuration, settings,
 * prettyTime, sharedStorage. Each static method can also be called alone to set a single field.
 */
package de.lorletec.ui.photomission;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class BasePhotomissionPageFragment_MembersInjector implements MembersInjector<BasePhotomissionPageFragment> {
  @Override
  public void injectMembers(BasePhotomissionPageFragment instance) {
    // get() runs on every injection, so each provider decides whether instances are shared between
    // fragments.
    injectPrefs(instance, prefsProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectSharedStorage(instance, sharedStorageProvider.get());
  }

  public static MembersInjector<BasePhotomissionPageFragment> create(
      Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider, Provider<PrettyTime> prettyTimeProvider,
      Provider<SharedStorage> sharedStorageProvider) {
    return new BasePhotomissionPageFragment_MembersInjector(prefsProvider, configurationProvider,
        settingsProvider, prettyTimeProvider, sharedStorageProvider);
  }

  private final Provider<Prefs> prefsProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<PrettyTime> prettyTimeProvider;
  private final Provider<SharedStorage> sharedStorageProvider;

  public BasePhotomissionPageFragment_MembersInjector(
      Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider, Provider<PrettyTime> prettyTimeProvider,
      Provider<SharedStorage> sharedStorageProvider) {
    this.prefsProvider = prefsProvider;
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
    this.sharedStorageProvider = sharedStorageProvider;
  }

  /**
   * Writes straight into the package-private field, which works because this class is in the same
   * package as the fragment.
   */
  public static void injectPrefs(BasePhotomissionPageFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectConfiguration(BasePhotomissionPageFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(BasePhotomissionPageFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrettyTime(BasePhotomissionPageFragment instance,
      PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectSharedStorage(BasePhotomissionPageFragment instance,
      SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
