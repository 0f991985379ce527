/*
 * Fills BaseSelectFragment's injected fields. injectMembers takes one value from each provider per
 * call, and the static setters assign single fields directly.
 */
package de.lorletec.ui.auth.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class BaseSelectFragment_MembersInjector implements MembersInjector<BaseSelectFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Providers are held rather than values, so every injectMembers call asks each provider again.
   */
  public BaseSelectFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BaseSelectFragment instance) {
    // Each field is set independently, so the assignment order has no effect.
    injectGson(instance, gsonProvider.get());
    de.lorletec.ui.auth.fragment.BaseSelectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    de.lorletec.ui.auth.fragment.BaseSelectFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
  }

  public static void injectGson(BaseSelectFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPrefs(BaseSelectFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(BaseSelectFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
