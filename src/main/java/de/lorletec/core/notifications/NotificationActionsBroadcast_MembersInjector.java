package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

public final class NotificationActionsBroadcast_MembersInjector
    implements MembersInjector<NotificationActionsBroadcast> {

  /**
   * Sets the injected field directly, so jobManager must stay non-private.
   */
  public static void injectJobManager(NotificationActionsBroadcast instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
