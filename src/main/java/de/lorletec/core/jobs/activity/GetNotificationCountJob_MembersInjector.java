/*
 * Fills both injected fields of a GetNotificationCountJob, profileService and settings, each from
 * its own provider. create takes both providers and builds the injector, and injectMembers asks
 * each one for a value every time it runs.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

public final class GetNotificationCountJob_MembersInjector implements MembersInjector<GetNotificationCountJob> {
  @Override
  public void injectMembers(GetNotificationCountJob instance) {
    // Both fields are set here, and loadData can use settings on the badge-only path.
    injectProfileService(instance, profileServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<GetNotificationCountJob> create(
      javax.inject.Provider<ProfileService> profileServiceProvider, 
      javax.inject.Provider<Settings> settingsProvider) {  
    return new GetNotificationCountJob_MembersInjector(profileServiceProvider, settingsProvider);
  }

  public static void injectProfileService(GetNotificationCountJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  /**
   * Static setters let a caller assign either field directly through the shared package.
   */
  public static void injectSettings(GetNotificationCountJob instance, Settings settings) {
    instance.settings = settings;
  }

  private final javax.inject.Provider<ProfileService> profileServiceProvider;

  private final javax.inject.Provider<Settings> settingsProvider;

  private GetNotificationCountJob_MembersInjector(
      javax.inject.Provider<ProfileService> profileServiceProvider, 
      javax.inject.Provider<Settings> settingsProvider) {  
    // The non-null checks on both providers only run when assertions are enabled.
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }
}
