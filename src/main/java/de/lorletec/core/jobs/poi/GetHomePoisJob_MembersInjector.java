/*
 * Dagger MembersInjector for GetHomePoisJob that sets its poiApi and settings fields from two
 * providers. Each injectMembers call asks each provider once.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetHomePoisJob_MembersInjector implements MembersInjector<GetHomePoisJob> {
  private final Provider<PoiApi> poiApiProvider;

  private final Provider<Settings> settingsProvider;

  public GetHomePoisJob_MembersInjector(Provider<PoiApi> poiApiProvider,
      Provider<Settings> settingsProvider) {
    this.poiApiProvider = poiApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetHomePoisJob instance) {
    // The two assignments are independent, so their order carries no meaning.
    injectPoiApi(instance, poiApiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPoiApi(GetHomePoisJob instance, PoiApi poiApi) {
    instance.poiApi = poiApi;
  }

  /**
   * Static setter writing settings directly; injectPoiApi above does the same for poiApi, without
   * a provider.
   */
  public static void injectSettings(GetHomePoisJob instance, Settings settings) {
    instance.settings = settings;
  }
}
