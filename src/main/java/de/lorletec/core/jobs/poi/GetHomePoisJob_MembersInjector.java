package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.Settings;

/**
 * Dagger injector for the PoiApi and Settings fields.
 */
public final class GetHomePoisJob_MembersInjector implements MembersInjector<GetHomePoisJob> {
  public static void injectPoiApi(GetHomePoisJob instance, PoiApi poiApi) {
    instance.poiApi = poiApi;
  }

  public static void injectSettings(GetHomePoisJob instance, Settings settings) {
    instance.settings = settings;
  }
}
