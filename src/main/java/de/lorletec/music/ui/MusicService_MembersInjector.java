/*
 * Dagger uses this to set the settings field of a MusicService that already exists. create wraps a
 * provider, and each injectMembers call takes one MusicSettings from it and stores it through
 * injectSettings.
 */
package de.lorletec.music.ui;

import dagger.MembersInjector;

import de.lorletec.interfaces.MusicSettings;

import javax.inject.Provider;

/**
 * Dagger injector for MusicService; it fills only the settings field.
 */
public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<MusicSettings> settingsProvider;

  public MusicService_MembersInjector(Provider<MusicSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MusicService> create(Provider<MusicSettings> settingsProvider) {
    return new MusicService_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(MusicService instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the field directly, so settings must stay visible within the package.
   */
  public static void injectSettings(MusicService instance, MusicSettings settings) {
    instance.settings = settings;
  }
}
