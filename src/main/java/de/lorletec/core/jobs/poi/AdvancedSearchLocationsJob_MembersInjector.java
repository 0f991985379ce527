/*
 * Dagger MembersInjector that sets the poiService field of an AdvancedSearchLocationsJob from a
 * Provider, asking it once for each injectMembers call.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class AdvancedSearchLocationsJob_MembersInjector implements MembersInjector<AdvancedSearchLocationsJob> {
  private final Provider<PoiService> poiServiceProvider;

  public AdvancedSearchLocationsJob_MembersInjector(Provider<PoiService> poiServiceProvider) {
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(AdvancedSearchLocationsJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
  }

  /**
   * Static setter that writes the field directly, without a provider instance.
   */
  public static void injectPoiService(AdvancedSearchLocationsJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
