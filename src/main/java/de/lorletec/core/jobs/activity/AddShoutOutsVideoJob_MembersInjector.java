/*
 * Sets the ActivityService field of an AddShoutOutsVideoJob from a Dagger Provider, taking a fresh
 * get() on each injectMembers call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class AddShoutOutsVideoJob_MembersInjector implements MembersInjector<AddShoutOutsVideoJob> {
  private final Provider<ActivityService> activityServiceProvider;

  public AddShoutOutsVideoJob_MembersInjector(Provider<ActivityService> activityServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public void injectMembers(AddShoutOutsVideoJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set the field without going through a
   * Provider.
   */
  public static void injectActivityService(AddShoutOutsVideoJob instance, ActivityService activityService) {
    instance.activityService = activityService;
  }
}
