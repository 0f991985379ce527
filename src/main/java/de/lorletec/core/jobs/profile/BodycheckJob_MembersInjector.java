/*
 * Sets BodycheckJob's package-private api, authService and settings fields for Dagger:
 * injectMembers takes one instance from each provider. Each static method assigns a single
 * caller-supplied instance instead. loadData needs all three: api for every remote call,
 * authService to hand over the loaded bodycheck, and settings for the profile id.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class BodycheckJob_MembersInjector implements MembersInjector<BodycheckJob> {
  private final Provider<HealthApi> apiProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Settings> settingsProvider;

  public BodycheckJob_MembersInjector(
      Provider<HealthApi> apiProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BodycheckJob instance) {
    instance.api = apiProvider.get();
    instance.authService = authServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectApi(BodycheckJob instance, HealthApi api) {
    instance.api = api;
  }

  public static void injectAuthService(BodycheckJob instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectSettings(BodycheckJob instance, Settings settings) {
    instance.settings = settings;
  }
}
