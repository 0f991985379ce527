/*
 * Dagger provider for MusicSettings: get resolves a Settings from its provider and passes it with
 * the held module to the static provideMusicSettings, which calls the module method.
 */
package de.lorletec.dagger;

import dagger.internal.Preconditions;

import de.lorletec.core.db.Settings;
import de.lorletec.interfaces.MusicSettings;

import javax.inject.Provider;

public final class LorleTecModule_ProvideMusicSettingsFactory implements Provider {
  private final LorleTecModule module;

  private final Provider<Settings> settingsProvider;

  public LorleTecModule_ProvideMusicSettingsFactory(
      LorleTecModule module,
      Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The Settings provider is asked on every call, and each call builds a new MusicSettingsImpl
   * through the module.
   */
  @Override
  public MusicSettings get() {
    return provideMusicSettings(module, settingsProvider.get());
  }

  /**
   * Only stores the module and the provider; Settings is not resolved until get.
   */
  public static LorleTecModule_ProvideMusicSettingsFactory create(
      LorleTecModule module,
      Provider<Settings> settingsProvider) {
    return new LorleTecModule_ProvideMusicSettingsFactory(module, settingsProvider);
  }

  public static MusicSettings provideMusicSettings(LorleTecModule instance,
      Settings settings) {
    // The result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMusicSettings(settings));
  }
}
