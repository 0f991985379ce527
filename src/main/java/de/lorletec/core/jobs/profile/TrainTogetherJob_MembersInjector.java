/*
 * Sets TrainTogetherJob's api and settings from Providers. injectMembers calls get() once on each
 * provider per call, api first, then settings, and passes each value to its static setter; either
 * setter can also assign a given instance on its own.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class TrainTogetherJob_MembersInjector implements MembersInjector<TrainTogetherJob> {
  private final Provider<ProfileApi> apiProvider;

  private final Provider<Settings> settingsProvider;

  public TrainTogetherJob_MembersInjector(Provider<ProfileApi> apiProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TrainTogetherJob instance) {
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(TrainTogetherJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(TrainTogetherJob instance, Settings settings) {
    instance.settings = settings;
  }
}
