/*
 * Sets GetAdDataJob's three @Inject fields through Dagger's MembersInjector. The constructor keeps
 * one Provider per dependency, and injectMembers asks each provider for a value and hands it to
 * the matching static setter, which writes exactly one field and can also be called on its own.
 */
package de.lorletec.core.jobs.advert;

import dagger.MembersInjector;

import de.lorletec.core.api.service.AdService;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class GetAdDataJob_MembersInjector implements MembersInjector<GetAdDataJob> {
  private final Provider<AdService> adServiceProvider;
  private final Provider<AdUtils> adUtilsProvider;
  private final Provider<Settings> settingsProvider;

  public GetAdDataJob_MembersInjector(Provider<AdService> adServiceProvider, Provider<AdUtils> adUtilsProvider,
      Provider<Settings> settingsProvider) {
    this.adServiceProvider = adServiceProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetAdDataJob instance) {
    // Each provider is asked once per injected job, in the order ad service, ad utilities,
    // settings.
    injectAdService(instance, adServiceProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectAdService(GetAdDataJob instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectAdUtils(GetAdDataJob instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectSettings(GetAdDataJob instance, Settings settings) {
    instance.settings = settings;
  }
}
