package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

/**
 * Assigns the injected fields directly, which is why FCMService leaves them package-visible rather
 * than private.
 */
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  public static void injectJobManager(FCMService instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectActivityService(FCMService instance, ActivityService activityService) {
    instance.activityService = activityService;
  }
}
