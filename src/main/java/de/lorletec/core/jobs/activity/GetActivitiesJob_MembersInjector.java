/*
 * Fills the activityService field of a GetActivitiesJob from an ActivityService provider. create
 * builds the injector around the provider, and injectMembers fetches a value from it on each call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetActivitiesJob_MembersInjector implements MembersInjector<GetActivitiesJob> {
  @Override
  public void injectMembers(GetActivitiesJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<GetActivitiesJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new GetActivitiesJob_MembersInjector(activityServiceProvider);
  }

  /**
   * The static setter can assign the protected field because this class shares the job's package.
   */
  public static void injectActivityService(GetActivitiesJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private GetActivitiesJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
