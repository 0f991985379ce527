/*
 * Dagger injector that sets the injected cache manager of SelectCityDialog, either from its
 * provider inside injectMembers or directly through the static method.
 */
package de.lorletec.ui.events;

import dagger.MembersInjector;

import de.lorletec.core.cache.CacheManager;

import javax.inject.Provider;

public final class SelectCityDialog_MembersInjector
    implements MembersInjector<SelectCityDialog> {

  private final Provider<CacheManager> cacheManagerProvider;

  public SelectCityDialog_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(SelectCityDialog instance) {
    // Calls get on the provider each time injectMembers runs.
    instance.cacheManager = cacheManagerProvider.get();
  }

  public static void injectCacheManager(
      SelectCityDialog instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
