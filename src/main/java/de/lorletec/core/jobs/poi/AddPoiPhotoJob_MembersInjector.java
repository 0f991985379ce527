/*
 * Dagger MembersInjector that fills the poiService field of an AddPoiPhotoJob from a Provider,
 * calling get once per injectMembers call.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class AddPoiPhotoJob_MembersInjector implements MembersInjector<AddPoiPhotoJob> {
  private final Provider<PoiService> poiServiceProvider;

  public AddPoiPhotoJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(AddPoiPhotoJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  /**
   * Static setter assigning the field directly, usable without a provider.
   */
  public static void injectPoiService(AddPoiPhotoJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
