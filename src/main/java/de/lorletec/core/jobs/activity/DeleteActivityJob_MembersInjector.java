/*
 * Fills the activityService field of a DeleteActivityJob from an ActivityService provider. create
 * wraps the provider in a new injector, and injectMembers asks it for a value on each call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class DeleteActivityJob_MembersInjector implements MembersInjector<DeleteActivityJob> {
  @Override
  public void injectMembers(DeleteActivityJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static MembersInjector<DeleteActivityJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    return new DeleteActivityJob_MembersInjector(activityServiceProvider);
  }

  /**
   * Static so that callers can set the field with a service they already hold. This works because
   * the field is package-private and this class is in the same package.
   */
  public static void injectActivityService(DeleteActivityJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private DeleteActivityJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider) {  
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }
}
