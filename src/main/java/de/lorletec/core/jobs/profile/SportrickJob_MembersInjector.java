/*
 * Sets SportrickJob's api and settings from Providers. injectMembers calls get() once on each
 * provider per call, api first, then settings, and passes each value to its static setter; either
 * setter can also assign a given instance on its own.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class SportrickJob_MembersInjector implements MembersInjector<SportrickJob> {
  private final Provider<SportrickApi> apiProvider;

  private final Provider<Settings> settingsProvider;

  public SportrickJob_MembersInjector(Provider<SportrickApi> apiProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(SportrickJob instance) {
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(SportrickJob instance, SportrickApi api) {
    instance.api = api;
  }

  public static void injectSettings(SportrickJob instance, Settings settings) {
    instance.settings = settings;
  }
}
