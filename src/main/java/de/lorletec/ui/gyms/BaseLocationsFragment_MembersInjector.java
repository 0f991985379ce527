/*
 * Dagger members injector for BaseLocationsFragment. It keeps one provider for Prefs and one for
 * AdUtils, and injectMembers takes a value from each, in that order, and assigns it to the
 * fragment's field. The static inject methods each do a single assignment and can be used without
 * an injector instance.
 */
package de.lorletec.ui.gyms;

import dagger.MembersInjector;

import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class BaseLocationsFragment_MembersInjector implements MembersInjector<BaseLocationsFragment> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<AdUtils> adUtilsProvider;

  public BaseLocationsFragment_MembersInjector(Provider<Prefs> prefsProvider, Provider<AdUtils> adUtilsProvider) {
    this.prefsProvider = prefsProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public void injectMembers(BaseLocationsFragment instance) {
    // get is called on every injection, so whether the value is shared depends on the provider.
    injectPrefs(instance, prefsProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectPrefs(BaseLocationsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAdUtils(BaseLocationsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
