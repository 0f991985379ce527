package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

/**
 * Fills the injected fields of an UpdateProfileJob; each setter writes one field directly, so
 * those fields cannot be private.
 */
public final class UpdateProfileJob_MembersInjector implements MembersInjector<UpdateProfileJob> {
  public static void injectProfileService(UpdateProfileJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(UpdateProfileJob instance, Settings settings) {
    instance.settings = settings;
  }
}
