/*
 * Holds one Provider for each injected field of WebUtils and assigns their values to a WebUtils
 * instance. injectMembers calls get() on every provider and hands each value to a static setter
 * that writes the matching package-private field. Because the setters write fields directly, those
 * WebUtils fields must stay non-private and in this package. The setters can also be called one by
 * one to set a single field.
 */
package de.lorletec.utils;

import dagger.Lazy;
import dagger.MembersInjector;

import de.lorletec.api.urls.WebUtilsApi;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class WebUtils_MembersInjector implements MembersInjector<WebUtils> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Lazy<WebUtilsApi>> webUtilsApiProvider;

  private final Provider<Language> languageProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  public WebUtils_MembersInjector(
      Provider<Configuration> configurationProvider,
      Provider<Lazy<WebUtilsApi>> webUtilsApiProvider,
      Provider<Language> languageProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider) {
    this.configurationProvider = configurationProvider;
    this.webUtilsApiProvider = webUtilsApiProvider;
    this.languageProvider = languageProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Six fields are set in a fixed order. Each one reads its own provider, so the order does not
   * affect the values.
   */
  @Override
  public void injectMembers(WebUtils instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectWebUtilsApi(instance, webUtilsApiProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This setter and the five after it assign the value without checks, so a null from a provider
   * is stored as null.
   */
  public static void injectAuthDataStore(WebUtils instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectConfiguration(WebUtils instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectLanguage(WebUtils instance, Language language) {
    instance.language = language;
  }

  public static void injectPrefs(WebUtils instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(WebUtils instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebUtilsApi(WebUtils instance, Lazy<WebUtilsApi> webUtilsApi) {
    instance.webUtilsApi = webUtilsApi;
  }
}
