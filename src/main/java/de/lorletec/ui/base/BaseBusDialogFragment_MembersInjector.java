/*
 * Sets BaseBusDialogFragment's job manager and event bus from the providers given at construction,
 * in that order, asking each provider once per injectMembers call. Unlike BaseActivity's injector,
 * these fields hold the objects themselves, not Lazy wrappers, so they are obtained at injection
 * time.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseBusDialogFragment_MembersInjector implements MembersInjector<BaseBusDialogFragment> {
  @Override
  public void injectMembers(BaseBusDialogFragment instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public BaseBusDialogFragment_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static void injectJobManager(BaseBusDialogFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectEventBus(BaseBusDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
