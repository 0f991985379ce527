/*
 * Dagger members injector for GetPoiByIdJob: injectMembers takes one Settings and one PoiService
 * from its providers, in that order, and assigns them to the job's injected fields.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetPoiByIdJob_MembersInjector implements MembersInjector<GetPoiByIdJob> {
  private final Provider<Settings> settingsProvider;
  private final Provider<PoiService> poiServiceProvider;

  public GetPoiByIdJob_MembersInjector(Provider<Settings> settingsProvider, Provider<PoiService> poiServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiByIdJob instance) {
    injectSettings(instance, settingsProvider.get());
    injectPoiService(instance, poiServiceProvider.get());
  }

  /**
   * Static, so a single field can be set from a value already at hand.
   */
  public static void injectSettings(GetPoiByIdJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPoiService(GetPoiByIdJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
