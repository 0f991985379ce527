package de.lorletec.ui.notifications;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class BaseNotificationsFragment_MembersInjector implements MembersInjector<BaseNotificationsFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  public BaseNotificationsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider) {
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BaseNotificationsFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPrefs(BaseNotificationsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(BaseNotificationsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
