package de.lorletec.core.jobs.poi;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

/**
 * Dagger injector that maps ProfileService onto the field named api.
 */
public final class GetFavoritedPoisJob_MembersInjector implements MembersInjector<GetFavoritedPoisJob> {
  public static void injectProfileService(GetFavoritedPoisJob instance, ProfileService profileService) {
    instance.api = profileService;
  }

  public static void injectSettings(GetFavoritedPoisJob instance, Settings settings) {
    instance.settings = settings;
  }
}
