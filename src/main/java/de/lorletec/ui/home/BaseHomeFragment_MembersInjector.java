/*
 * Fills the five injected fields of a BaseHomeFragment from their providers. The constructor
 * stores one Provider per dependency, injectMembers calls get() on each in turn and assigns the
 * result, and the static inject methods each set one field so a single dependency can be assigned
 * alone. The target fields are protected, which lets this class in the same package write them
 * directly.
 */
package de.lorletec.ui.home;

import dagger.MembersInjector;

import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class BaseHomeFragment_MembersInjector implements MembersInjector<BaseHomeFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<HomeScreenCache> homeScreenCacheProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<Settings> settingsProvider;

  public BaseHomeFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<HomeScreenCache> homeScreenCacheProvider, Provider<Prefs> prefsProvider,
      Provider<PrettyTime> prettyTimeProvider, Provider<Settings> settingsProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.homeScreenCacheProvider = homeScreenCacheProvider;
    this.prefsProvider = prefsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BaseHomeFragment instance) {
    // Every provider is asked again on each call, so whether the fragment gets a shared or a fresh
    // instance depends on how each provider behaves.
    injectAdUtils(instance, adUtilsProvider.get());
    injectHomeScreenCache(instance, homeScreenCacheProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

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
