/*
 * Fills BodyMeasurementsJob's api, healthApi and settings fields for Dagger. injectMembers takes
 * one instance from each of the three providers and assigns them, while each static method sets
 * one field from a caller-supplied instance. The job reads settings in most branches and healthApi
 * only when bodychecks are enabled, so all three must be set before loadData runs.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class BodyMeasurementsJob_MembersInjector implements MembersInjector<BodyMeasurementsJob> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<HealthApi> healthApiProvider;

  private final Provider<Settings> settingsProvider;

  public BodyMeasurementsJob_MembersInjector(
      Provider<ProfileService> apiProvider,
      Provider<HealthApi> healthApiProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.healthApiProvider = healthApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BodyMeasurementsJob instance) {
    instance.api = apiProvider.get();
    instance.healthApi = healthApiProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectApi(BodyMeasurementsJob instance, ProfileService api) {
    instance.api = api;
  }

  public static void injectHealthApi(BodyMeasurementsJob instance, HealthApi healthApi) {
    instance.healthApi = healthApi;
  }

  public static void injectSettings(BodyMeasurementsJob instance, Settings settings) {
    instance.settings = settings;
  }
}
