/*
 * Writes four dependencies into a HomeFragmentNew: an AuthDataStore, a Language, a SharedStorage
 * and a WebUtils. The constructor keeps one Provider for each, injectMembers calls get() on all
 * four in that order and assigns the results, and each static inject method sets one field
 * directly, so the target fields must be visible within this package.
 */
package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class HomeFragmentNew_MembersInjector implements MembersInjector<HomeFragmentNew> {
  private final Provider<AuthDataStore> authStoreProvider;

  private final Provider<Language> languageProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public HomeFragmentNew_MembersInjector(Provider<AuthDataStore> authStoreProvider,
      Provider<Language> languageProvider, Provider<SharedStorage> sharedStorageProvider,
      Provider<WebUtils> webUtilsProvider) {
    this.authStoreProvider = authStoreProvider;
    this.languageProvider = languageProvider;
    this.sharedStorageProvider = sharedStorageProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(HomeFragmentNew instance) {
    // The providers are queried on every injectMembers call; this class keeps no instance between
    // calls.
    injectAuthStore(instance, authStoreProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectSharedStorage(instance, sharedStorageProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectAuthStore(HomeFragmentNew instance, AuthDataStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectLanguage(HomeFragmentNew instance, Language language) {
    instance.language = language;
  }

  public static void injectSharedStorage(HomeFragmentNew instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }

  public static void injectWebUtils(HomeFragmentNew instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
