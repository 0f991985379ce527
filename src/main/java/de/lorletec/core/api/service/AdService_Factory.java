/*
 * Provider that creates a new AdService on each get, taking one AdApi and one Settings from their
 * providers at that moment. The static create builds the factory, and newInstance builds the
 * service directly.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class AdService_Factory implements Provider<AdService> {
  private final Provider<AdApi> adApiProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Keeps the providers rather than their values, so each get draws fresh instances.
   */
  public AdService_Factory(Provider<AdApi> adApiProvider, Provider<Settings> settingsProvider) {
    this.adApiProvider = adApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AdService get() {
    return newInstance(adApiProvider.get(), settingsProvider.get());
  }

  public static AdService_Factory create(Provider<AdApi> adApiProvider,
      Provider<Settings> settingsProvider) {
    return new AdService_Factory(adApiProvider, settingsProvider);
  }

  public static AdService newInstance(AdApi adApi, Settings settings) {
    return new AdService(adApi, settings);
  }
}
