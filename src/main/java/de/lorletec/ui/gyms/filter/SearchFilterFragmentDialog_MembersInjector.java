/*
 * Fills the cacheManager and configuration fields of a SearchFilterFragmentDialog from two Dagger
 * providers, in that order. injectMembers takes one value from each provider and passes it to a
 * static setter. The setter writes the non-private field directly, so the dialog must be in this
 * package.
 */
package de.lorletec.ui.gyms.filter;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;

import javax.inject.Provider;

public final class SearchFilterFragmentDialog_MembersInjector implements MembersInjector<SearchFilterFragmentDialog> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public SearchFilterFragmentDialog_MembersInjector(Provider<CacheManager> cacheManagerProvider, Provider<Configuration> configurationProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SearchFilterFragmentDialog instance) {
    // Runs once per dialog instance; the fields are plain assignments and are never checked for
    // null here.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectCacheManager(SearchFilterFragmentDialog instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectConfiguration(SearchFilterFragmentDialog instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
