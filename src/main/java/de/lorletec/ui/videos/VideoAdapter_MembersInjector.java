/*
 * Sets VideoAdapter's jobManager field from a provider. injectMembers fetches one JobManager per
 * call, and injectJobManager assigns a given instance directly; the adapter needs this field when
 * a delete confirmation queues its job.
 */
package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAdapter_MembersInjector implements MembersInjector<VideoAdapter> {
  private final Provider<JobManager> jobManagerProvider;

  public VideoAdapter_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(VideoAdapter instance) {
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(VideoAdapter instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
