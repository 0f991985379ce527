package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

public final class AdvancedSearchLocationsJob_MembersInjector implements MembersInjector<AdvancedSearchLocationsJob> {
  public static void injectPoiService(AdvancedSearchLocationsJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
