/*
 * Dagger members injector that assigns a PoiService from its provider to GetPoiProfilesJob's
 * poiService field.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class GetPoiProfilesJob_MembersInjector implements MembersInjector<GetPoiProfilesJob> {
  private final Provider<PoiService> poiServiceProvider;

  public GetPoiProfilesJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiProfilesJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  public static void injectPoiService(GetPoiProfilesJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
