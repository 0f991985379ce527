/*
 * Dagger members injector for the community fragment: injectMembers pulls a Prefs and an AdUtils
 * from their providers and writes them into the fields, prefs first.
 */
package de.lorletec.ui.community;

import dagger.MembersInjector;

import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class BaseCommunityFragmentNew_MembersInjector implements MembersInjector<BaseCommunityFragmentNew> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public BaseCommunityFragmentNew_MembersInjector(Provider<Prefs> prefsProvider, Provider<AdUtils> adUtilsProvider) {
    this.prefsProvider = prefsProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public void injectMembers(BaseCommunityFragmentNew instance) {
    injectPrefs(instance, prefsProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value of its own, without a provider.
   */
  public static void injectPrefs(BaseCommunityFragmentNew instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAdUtils(BaseCommunityFragmentNew instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
