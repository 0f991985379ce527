package de.lorletec.ui.auth.fragment;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

/**
 * Sets the injected fields directly, so they must not be private in LucyFragment.
 */
public final class LucyFragment_MembersInjector implements MembersInjector<LucyFragment> {
  public static void injectConfiguration(LucyFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPrefs(LucyFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
