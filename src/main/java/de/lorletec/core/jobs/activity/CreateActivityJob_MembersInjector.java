/*
 * Sets the ActivityService field of a CreateActivityJob from a Dagger Provider, taking a fresh
 * get() on each injectMembers call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class CreateActivityJob_MembersInjector implements MembersInjector<CreateActivityJob> {
  private final Provider<ActivityService> activityServiceProvider;

  public CreateActivityJob_MembersInjector(Provider<ActivityService> activityServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public void injectMembers(CreateActivityJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set the field without going through a
   * Provider.
   */
  public static void injectActivityService(CreateActivityJob instance, ActivityService activityService) {
    instance.activityService = activityService;
  }
}
