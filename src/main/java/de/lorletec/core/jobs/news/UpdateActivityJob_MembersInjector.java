/*
 * Sets the ActivityService field of an UpdateActivityJob: injectMembers takes one value from the
 * provider and passes it to the static setter, which can also be called directly with any service.
 */
package de.lorletec.core.jobs.news;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class UpdateActivityJob_MembersInjector implements MembersInjector<UpdateActivityJob> {
  private final Provider<ActivityService> activityServiceProvider;

  public UpdateActivityJob_MembersInjector(Provider<ActivityService> activityServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public void injectMembers(UpdateActivityJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static void injectActivityService(UpdateActivityJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }
}
