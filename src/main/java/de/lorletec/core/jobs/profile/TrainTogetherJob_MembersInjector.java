package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;

/**
 * Dagger members injector setting the profile API and settings fields.
 */
public final class TrainTogetherJob_MembersInjector implements MembersInjector<TrainTogetherJob> {
  public static void injectApi(TrainTogetherJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(TrainTogetherJob instance, Settings settings) {
    instance.settings = settings;
  }
}
