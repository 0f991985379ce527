package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Assigns the injected fields directly, which is why prefs and settings are not private.
 */
public final class BasicEditFragment_MembersInjector implements MembersInjector<BasicEditFragment> {
  public static void injectSettings(BasicEditFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(BasicEditFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
