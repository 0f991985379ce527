package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import org.ocpsoft.prettytime.PrettyTime;

public final class BaseHomeFragment_MembersInjector implements MembersInjector<BaseHomeFragment> {
  public static void injectAdUtils(BaseHomeFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectHomeScreenCache(BaseHomeFragment instance, HomeScreenCache homeScreenCache) {
    instance.homeScreenCache = homeScreenCache;
  }

  public static void injectPrefs(BaseHomeFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectPrettyTime(BaseHomeFragment instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectSettings(BaseHomeFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
