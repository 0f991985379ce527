/*
 * Dagger members injector that assigns a PoiService from its provider to GetPoiListGeneralJob's
 * injected poiService field.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class GetPoiListGeneralJob_MembersInjector implements MembersInjector<GetPoiListGeneralJob> {
  private final Provider<PoiService> poiServiceProvider;

  public GetPoiListGeneralJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiListGeneralJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  public static void injectPoiService(GetPoiListGeneralJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
