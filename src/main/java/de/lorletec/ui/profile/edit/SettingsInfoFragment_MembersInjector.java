/*
 * Sets the five injected fields of SettingsInfoFragment from their providers, using one provider
 * per field. injectMembers calls get on each provider and assigns the value through a static
 * helper. The order is cache manager, language, auth data store, auth service, web utilities. The
 * static helpers write the package-private fields directly, so this class must sit in the
 * fragment's package. Each helper can also be called alone to set a single field.
 */
package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class SettingsInfoFragment_MembersInjector implements MembersInjector<SettingsInfoFragment> {
  /**
   * Each provider is kept for its own field and read only in injectMembers.
   */
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<Language> languageProvider;
  private final Provider<AuthDataStore> authDataStoreProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<WebUtils> webUtilsProvider;

  public SettingsInfoFragment_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<Language> languageProvider, Provider<AuthDataStore> authDataStoreProvider,
      Provider<AuthService> authServiceProvider, Provider<WebUtils> webUtilsProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.languageProvider = languageProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(final SettingsInfoFragment instance) {
    // Every call asks each provider again, so whether instances are shared between fragments
    // depends on the providers, not on this class.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectCacheManager(final SettingsInfoFragment instance,
      final CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectLanguage(final SettingsInfoFragment instance, final Language language) {
    instance.language = language;
  }

  public static void injectAuthDataStore(final SettingsInfoFragment instance,
      final AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectAuthService(final SettingsInfoFragment instance,
      final AuthService authService) {
    instance.authService = authService;
  }

  public static void injectWebUtils(final SettingsInfoFragment instance,
      final WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
