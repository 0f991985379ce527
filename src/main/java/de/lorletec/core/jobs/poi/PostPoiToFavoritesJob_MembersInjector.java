/*
 * Dagger members injector for PostPoiToFavoritesJob: injectMembers takes a Settings and a
 * PoiService from its two providers, in that order, and assigns them to the job's fields.
 */
package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class PostPoiToFavoritesJob_MembersInjector implements MembersInjector<PostPoiToFavoritesJob> {
  private final Provider<Settings> settingsProvider;
  private final Provider<PoiService> poiServiceProvider;

  public PostPoiToFavoritesJob_MembersInjector(Provider<Settings> settingsProvider, Provider<PoiService> poiServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.poiServiceProvider = poiServiceProvider;
  }

  @Override
  public void injectMembers(PostPoiToFavoritesJob instance) {
    injectSettings(instance, settingsProvider.get());
    injectPoiService(instance, poiServiceProvider.get());
  }

  /**
   * Static setter for a single field, for when the value is already at hand.
   */
  public static void injectSettings(PostPoiToFavoritesJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPoiService(PostPoiToFavoritesJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }
}
