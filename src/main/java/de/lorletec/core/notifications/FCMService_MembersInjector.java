/*
 * Fills FCMService's two injected fields. injectMembers asks each provider once per call and
 * writes each result through the matching static setter. FCMService calls AndroidInjection.inject
 * whenever it finds one of these fields still null.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<ActivityService> activityServiceProvider;

  public FCMService_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<ActivityService> activityServiceProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public void injectMembers(FCMService instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
  }

  public static void injectJobManager(FCMService instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectActivityService(FCMService instance, ActivityService activityService) {
    instance.activityService = activityService;
  }
}
