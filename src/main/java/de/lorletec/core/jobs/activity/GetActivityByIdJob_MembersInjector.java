/*
 * Fills the activityService field of a GetActivityByIdJob from an ActivityService provider. create
 * wraps the provider in a new injector, and injectMembers draws from it each time it runs.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetActivityByIdJob_MembersInjector implements MembersInjector<GetActivityByIdJob> {
  @Override
  public void injectMembers(GetActivityByIdJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<GetActivityByIdJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new GetActivityByIdJob_MembersInjector(activityServiceProvider);
  }

  /**
   * Static so the field can be set directly. It reaches the package-private field because both
   * classes are in the same package.
   */
  public static void injectActivityService(GetActivityByIdJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private GetActivityByIdJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
