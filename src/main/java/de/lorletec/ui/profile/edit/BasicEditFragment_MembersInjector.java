/*
 * Fills the Settings and Prefs fields of a BasicEditFragment from two providers. injectMembers
 * asks each provider once per call and assigns settings first, then prefs. The static helpers each
 * write one field and work without an instance of this class.
 */
package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class BasicEditFragment_MembersInjector implements MembersInjector<BasicEditFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  public BasicEditFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(BasicEditFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectSettings(BasicEditFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(BasicEditFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
