/*
 * Dagger members injector for GymDetailsActivity. It holds providers for AdUtils, Language,
 * AuthDataStore and WebUtils, and injectMembers pulls one value from each and assigns the matching
 * activity field in that order. The static inject methods each perform one assignment and can be
 * called directly without an injector instance.
 */
package de.lorletec.ui.gyms;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class GymDetailsActivity_MembersInjector implements MembersInjector<GymDetailsActivity> {
  private final Provider<AdUtils> adUtilsProvider;
  private final Provider<Language> languageProvider;
  private final Provider<AuthDataStore> authDataStoreProvider;
  private final Provider<WebUtils> webUtilsProvider;

  public GymDetailsActivity_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<Language> languageProvider, Provider<AuthDataStore> authDataStoreProvider,
      Provider<WebUtils> webUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.languageProvider = languageProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(GymDetailsActivity instance) {
    // Each call to injectMembers asks every provider again, so whether the activity gets a shared
    // or a new instance depends on the provider.
    injectAdUtils(instance, adUtilsProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectAdUtils(GymDetailsActivity instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectLanguage(GymDetailsActivity instance, Language language) {
    instance.language = language;
  }

  public static void injectAuthDataStore(GymDetailsActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectWebUtils(GymDetailsActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
