/*
 * Dagger members injector for the filter screen: injectMembers takes a JobManager from the
 * provider and writes it into the jobManager field through injectJobManager.
 */
package de.lorletec.ui.community;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommunityFilterActivity_MembersInjector implements MembersInjector<BaseCommunityFilterActivity> {
  private final Provider<JobManager> jobManagerProvider;

  public BaseCommunityFilterActivity_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(BaseCommunityFilterActivity instance) {
    // The provider is asked once per injection.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(BaseCommunityFilterActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
