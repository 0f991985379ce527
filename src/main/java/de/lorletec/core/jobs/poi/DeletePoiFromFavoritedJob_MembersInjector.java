package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;

/**
 * Dagger injector for the two package-private fields, the service and the settings.
 */
public final class DeletePoiFromFavoritedJob_MembersInjector implements MembersInjector<DeletePoiFromFavoritedJob> {
  public static void injectPoiService(DeletePoiFromFavoritedJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  public static void injectSettings(DeletePoiFromFavoritedJob instance, Settings settings) {
    instance.settings = settings;
  }
}
