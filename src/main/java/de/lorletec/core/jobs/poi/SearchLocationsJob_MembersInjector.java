/*
 * Dagger injector that fills the three @Inject fields of SearchLocationsJob from providers. Each
 * injectMembers call takes one instance from each provider, in the order PoiService,
 * ProfileService, Configuration, and passes it to the matching static method, which writes the
 * package-visible field directly. These static methods can also set a single field on its own. The
 * fields must be filled before loadData runs, because it uses them without null checks.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class SearchLocationsJob_MembersInjector implements MembersInjector<SearchLocationsJob> {
  private final Provider<PoiService> poiServiceProvider;
  private final Provider<ProfileService> profileServiceProvider;
  private final Provider<Configuration> configurationProvider;

  public SearchLocationsJob_MembersInjector(Provider<PoiService> poiServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<Configuration> configurationProvider) {
    this.poiServiceProvider = poiServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SearchLocationsJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(SearchLocationsJob instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPoiService(SearchLocationsJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  public static void injectProfileService(SearchLocationsJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
