/*
 * Sets the jobManager field of a BaseProgressMenuFragment. injectMembers takes one JobManager from
 * the provider for each fragment and hands it to the static setter, which can also be used on its
 * own.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProgressMenuFragment_MembersInjector implements MembersInjector<BaseProgressMenuFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public BaseProgressMenuFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(BaseProgressMenuFragment instance) {
    // get() is called once per injection, so each fragment receives what the provider returns at
    // that time.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(BaseProgressMenuFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
