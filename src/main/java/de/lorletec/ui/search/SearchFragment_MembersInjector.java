/*
 * Dagger members injector for SearchFragment that holds one provider for each dependency.
 * injectMembers takes a value from each provider and assigns it to the fragment's matching field.
 * It sets configuration, settings, prettyTime, language, sharedStorage and prefs, in that order.
 * Each static inject method sets one field and can also be called on its own.
 */
package de.lorletec.ui.search;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Providers are held instead of values, so each injection asks them again; the provider decides
   * whether an instance is new or shared.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<Language> languageProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  private final Provider<Prefs> prefsProvider;

  public SearchFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider, Provider<PrettyTime> prettyTimeProvider,
      Provider<Language> languageProvider, Provider<SharedStorage> sharedStorageProvider,
      Provider<Prefs> prefsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
    this.languageProvider = languageProvider;
    this.sharedStorageProvider = sharedStorageProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // get is called once on each provider for every injectMembers call.
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectSharedStorage(instance, sharedStorageProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Plain field assignment; it does no null check and does not call the provider.
   */
  public static void injectConfiguration(SearchFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(SearchFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrettyTime(SearchFragment instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectLanguage(SearchFragment instance, Language language) {
    instance.language = language;
  }

  public static void injectSharedStorage(SearchFragment instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }

  public static void injectPrefs(SearchFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
