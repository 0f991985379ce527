/*
 * Fills the activityService field of a GetAttendedMediaJob from an ActivityService provider.
 * create wraps the provider in a new injector, and injectMembers asks it for a value on each call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetAttendedMediaJob_MembersInjector implements MembersInjector<GetAttendedMediaJob> {
  @Override
  public void injectMembers(GetAttendedMediaJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<GetAttendedMediaJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new GetAttendedMediaJob_MembersInjector(activityServiceProvider);
  }

  /**
   * Static so the field can be set with a service already at hand, which works because the
   * protected field is visible within the package.
   */
  public static void injectActivityService(GetAttendedMediaJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private GetAttendedMediaJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
