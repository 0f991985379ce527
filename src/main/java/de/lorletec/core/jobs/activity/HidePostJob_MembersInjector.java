/*
 * Fills the activityService field of a HidePostJob from an ActivityService provider. create builds
 * the injector, and injectMembers asks the provider for a value each time it runs.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class HidePostJob_MembersInjector implements MembersInjector<HidePostJob> {
  @Override
  public void injectMembers(HidePostJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<HidePostJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new HidePostJob_MembersInjector(activityServiceProvider);
  }

  /**
   * The static setter reaches the protected field because the classes share a package.
   */
  public static void injectActivityService(HidePostJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private HidePostJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
