package de.lorletec.ui.woym;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

/**
 * Assigns the injected fields straight onto the activity, so those fields must stay non-private.
 */
public final class WOYMActivity_MembersInjector implements MembersInjector<WOYMActivity> {
  public static void injectSettings(WOYMActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectConfiguration(WOYMActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectProfileService(WOYMActivity instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
