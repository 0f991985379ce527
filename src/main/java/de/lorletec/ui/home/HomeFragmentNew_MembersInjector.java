package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;

/**
 * Dagger member injector that assigns HomeFragmentNew's injected fields directly; each method sets
 * exactly one field.
 */
public final class HomeFragmentNew_MembersInjector implements MembersInjector<HomeFragmentNew> {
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
