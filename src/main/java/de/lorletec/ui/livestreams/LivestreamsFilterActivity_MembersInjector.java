/*
 * Dagger injector that fills LivestreamsFilterActivity's settings field, taking a value from its
 * provider on each injectMembers call.
 */
package de.lorletec.ui.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class LivestreamsFilterActivity_MembersInjector implements MembersInjector<LivestreamsFilterActivity> {
  private final Provider<Settings> settingsProvider;

  public LivestreamsFilterActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(LivestreamsFilterActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static so that the field can be set without an injector instance.
   */
  public static void injectSettings(LivestreamsFilterActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
