/*
 * Fills the two injected fields of a SearchFilterActivity through Dagger. injectMembers asks
 * cacheManagerProvider and then configurationProvider for a value and hands each to a static
 * setter. The setter writes the field directly, so both fields must stay non-private and in this
 * package.
 */
package de.lorletec.ui.gyms.filter;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;

import javax.inject.Provider;

public final class SearchFilterActivity_MembersInjector implements MembersInjector<SearchFilterActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public SearchFilterActivity_MembersInjector(Provider<CacheManager> cacheManagerProvider, Provider<Configuration> configurationProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SearchFilterActivity instance) {
    // Each get() returns whatever the provider's scope dictates, a shared instance or a new one,
    // and the activity keeps that reference.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectCacheManager(SearchFilterActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectConfiguration(SearchFilterActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
