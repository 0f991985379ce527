package de.lorletec.ui.gyms;

import dagger.Lazy;
import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.WebUtils;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  /**
   * PoiApi is passed as a Lazy, so it is only created when first used.
   */
  public static void injectPoiApi(LocationsFragment instance, Lazy<PoiApi> poiApi) {
    instance.poiApi = poiApi;
  }

  public static void injectCacheManager(LocationsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectConfiguration(LocationsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Field injection writes straight into package-visible fields, so these fields cannot be
   * private.
   */
  public static void injectSettings(LocationsFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebUtils(LocationsFragment instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
