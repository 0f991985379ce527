/*
 * Dagger members injector that assigns a PoiService from its provider to GetPoiPhotosAndTagsJob's
 * injected poiService field.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class GetPoiPhotosAndTagsJob_MembersInjector implements MembersInjector<GetPoiPhotosAndTagsJob> {
  private final Provider<PoiService> poiServiceProvider;

  public GetPoiPhotosAndTagsJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiPhotosAndTagsJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  public static void injectPoiService(GetPoiPhotosAndTagsJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
