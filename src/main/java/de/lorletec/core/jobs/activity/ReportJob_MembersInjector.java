/*
 * Dagger members injector that sets ReportJob's activityService field, calling its Provider once
 * per injectMembers call. The static injectActivityService sets the field directly from a service
 * the caller passes in, without going through the provider.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class ReportJob_MembersInjector implements MembersInjector<ReportJob> {
  private final Provider<ActivityService> activityServiceProvider;

  public ReportJob_MembersInjector(Provider<ActivityService> activityServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public void injectMembers(ReportJob instance) {
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static void injectActivityService(ReportJob instance, ActivityService activityService) {
    instance.activityService = activityService;
  }
}
