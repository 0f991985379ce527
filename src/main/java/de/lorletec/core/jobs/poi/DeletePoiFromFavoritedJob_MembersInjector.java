/*
 * Dagger MembersInjector for DeletePoiFromFavoritedJob that fills both of its injected fields,
 * poiService and settings, from their own providers. Each injectMembers call asks both providers
 * once.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class DeletePoiFromFavoritedJob_MembersInjector implements MembersInjector<DeletePoiFromFavoritedJob> {
  private final Provider<PoiService> poiServiceProvider;

  private final Provider<Settings> settingsProvider;

  public DeletePoiFromFavoritedJob_MembersInjector(Provider<PoiService> poiServiceProvider,
      Provider<Settings> settingsProvider) {
    this.poiServiceProvider = poiServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Neither setter reads the other field, so the order of the two assignments does not matter.
   */
  @Override
  public void injectMembers(DeletePoiFromFavoritedJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPoiService(DeletePoiFromFavoritedJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  /**
   * Static setter writing the settings field directly; injectPoiService above works the same way
   * for poiService.
   */
  public static void injectSettings(DeletePoiFromFavoritedJob instance, Settings settings) {
    instance.settings = settings;
  }
}
