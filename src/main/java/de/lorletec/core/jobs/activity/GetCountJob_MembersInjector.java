/*
 * Fills the activityService field of a GetCountJob from an ActivityService provider. create builds
 * the injector, and injectMembers fetches from the provider on every call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetCountJob_MembersInjector implements MembersInjector<GetCountJob> {
  @Override
  public void injectMembers(GetCountJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<GetCountJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new GetCountJob_MembersInjector(activityServiceProvider);
  }

  /**
   * The static setter reaches the protected field through the shared package.
   */
  public static void injectActivityService(GetCountJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private GetCountJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
