/*
 * Dagger injector that fills the three injected fields of EventsFragment. injectMembers calls get
 * once on each provider, in this order: cache manager, ad utils, configuration. The static inject
 * methods each set one field directly.
 */
package de.lorletec.ui.events;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector
    implements MembersInjector<EventsFragment> {

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<Configuration> configurationProvider;

  public EventsFragment_MembersInjector(
      Provider<CacheManager> cacheManagerProvider,
      Provider<AdUtils> adUtilsProvider,
      Provider<Configuration> configurationProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Fields are filled during the call, so they are only ready in the fragment after injection has
   * run.
   */
  @Override
  public void injectMembers(EventsFragment instance) {
    instance.cacheManager = cacheManagerProvider.get();
    instance.adUtils = adUtilsProvider.get();
    instance.configuration = configurationProvider.get();
  }

  /**
   * Sets only adUtils and leaves the other fields as they are.
   */
  public static void injectAdUtils(EventsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectConfiguration(
      EventsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectCacheManager(
      EventsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
