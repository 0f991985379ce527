/*
 * Dagger injector that fills the PoiService and Configuration fields of SearchPoiTitlesListJob.
 * Each injectMembers call takes one instance from each provider and passes it to a static method
 * that writes the package-visible field directly. Either field can also be set on its own, and
 * both must be set before loadData runs.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.PoiService;

import javax.inject.Provider;

public final class SearchPoiTitlesListJob_MembersInjector implements MembersInjector<SearchPoiTitlesListJob> {
  private final Provider<PoiService> poiServiceProvider;
  private final Provider<Configuration> configurationProvider;

  public SearchPoiTitlesListJob_MembersInjector(Provider<PoiService> poiServiceProvider,
      Provider<Configuration> configurationProvider) {
    this.poiServiceProvider = poiServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SearchPoiTitlesListJob instance) {
    injectPoiService(instance, poiServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(SearchPoiTitlesListJob instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPoiService(SearchPoiTitlesListJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
