/*
 * Sets NotificationActionsBroadcast's jobManager field. injectMembers takes a fresh value from the
 * Provider on each call, and injectJobManager assigns the field directly, which works because the
 * field is package-private in the same package.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActionsBroadcast_MembersInjector
    implements MembersInjector<NotificationActionsBroadcast> {
  private final Provider<JobManager> jobManagerProvider;

  public NotificationActionsBroadcast_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(NotificationActionsBroadcast instance) {
    injectJobManager(instance, jobManagerProvider.get());
  }


  public static void injectJobManager(NotificationActionsBroadcast instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
