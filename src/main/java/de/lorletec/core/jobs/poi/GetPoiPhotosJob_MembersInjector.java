/*
 * Dagger members injector that assigns a PoiService from its provider to GetPoiPhotosJob's
 * poiService field.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class GetPoiPhotosJob_MembersInjector implements MembersInjector<GetPoiPhotosJob> {
  private final Provider<PoiService> poiServiceProvider;

  public GetPoiPhotosJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiPhotosJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  public static void injectPoiService(GetPoiPhotosJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
