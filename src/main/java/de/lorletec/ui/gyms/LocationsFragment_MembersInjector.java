/*
 * Fills the five injected fields of a LocationsFragment from Dagger providers. PoiApi is injected
 * as a Lazy built with DoubleCheck.lazy, so its provider is called only on the first get(), and
 * that Lazy reuses the value afterwards. The other four values are fetched eagerly when
 * injectMembers runs. Each static inject method assigns a single field and can be called on its
 * own.
 */
package de.lorletec.ui.gyms;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  private final Provider<PoiApi> poiApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<WebUtils> webUtilsProvider;

  /**
   * The providers are only stored here and are queried in injectMembers.
   */
  public LocationsFragment_MembersInjector(Provider<PoiApi> poiApiProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider, Provider<WebUtils> webUtilsProvider) {
    this.poiApiProvider = poiApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    // A new Lazy is made per injection, so each fragment instance gets its own memoized PoiApi.
    injectPoiApi(instance, DoubleCheck.lazy(poiApiProvider));
    injectCacheManager(instance, cacheManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectPoiApi(LocationsFragment instance, Lazy<PoiApi> poiApi) {
    instance.poiApi = poiApi;
  }

  public static void injectCacheManager(LocationsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectConfiguration(LocationsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(LocationsFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebUtils(LocationsFragment instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
