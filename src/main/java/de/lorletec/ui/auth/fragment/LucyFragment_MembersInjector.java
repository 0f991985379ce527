/*
 * Sets the injected Configuration and Prefs fields of a LucyFragment from two providers, calling
 * each provider once per injectMembers call, Configuration first. The static inject methods let a
 * caller set a single field directly.
 */
package de.lorletec.ui.auth.fragment;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class LucyFragment_MembersInjector implements MembersInjector<LucyFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Prefs> prefsProvider;

  public LucyFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Prefs> prefsProvider) {
    this.configurationProvider = configurationProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The fields are assigned directly, so they must stay non-private in LucyFragment.
   */
  @Override
  public void injectMembers(LucyFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectConfiguration(LucyFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPrefs(LucyFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
