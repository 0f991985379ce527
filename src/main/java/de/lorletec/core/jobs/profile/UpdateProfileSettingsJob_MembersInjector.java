package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

/**
 * Fills the injected fields of an UpdateProfileSettingsJob; each setter writes one field, so gson,
 * profileService and settings must stay non-private.
 */
public final class UpdateProfileSettingsJob_MembersInjector implements MembersInjector<UpdateProfileSettingsJob> {
  public static void injectProfileService(UpdateProfileSettingsJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectGson(UpdateProfileSettingsJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettings(UpdateProfileSettingsJob instance, Settings settings) {
    instance.settings = settings;
  }
}
