/*
 * Dagger members injector that fills EventDetailsActivity's cacheManager field. injectMembers
 * takes a fresh CacheManager from the provider on each call and hands it to the static
 * injectCacheManager, which assigns the field directly.
 */
package de.lorletec.ui.events;

import dagger.MembersInjector;

import de.lorletec.core.cache.CacheManager;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  public EventDetailsActivity_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(EventDetailsActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
