/*
 * Sets LinkAccountsDialogFragment's jobManager from a provider, taking a value from it on each
 * injectMembers call.
 */
package de.lorletec.ui.auth.fragment;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkAccountsDialogFragment_MembersInjector implements MembersInjector<LinkAccountsDialogFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public LinkAccountsDialogFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(LinkAccountsDialogFragment instance) {
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(LinkAccountsDialogFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
