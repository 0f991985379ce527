/*
 * Fills the activityService field of a GetActivityJob from an ActivityService provider. create
 * builds the injector, and injectMembers calls the provider each time it injects.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetActivityJob_MembersInjector implements MembersInjector<GetActivityJob> {
  @Override
  public void injectMembers(GetActivityJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<GetActivityJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new GetActivityJob_MembersInjector(activityServiceProvider);
  }

  /**
   * The static setter can write the protected field because it is in the job's package.
   */
  public static void injectActivityService(GetActivityJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private GetActivityJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
