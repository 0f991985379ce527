package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.Settings;

/**
 * Dagger members injector setting the Sportrick API and settings fields.
 */
public final class SportrickJob_MembersInjector implements MembersInjector<SportrickJob> {
  public static void injectApi(SportrickJob instance, SportrickApi api) {
    instance.api = api;
  }

  public static void injectSettings(SportrickJob instance, Settings settings) {
    instance.settings = settings;
  }
}
