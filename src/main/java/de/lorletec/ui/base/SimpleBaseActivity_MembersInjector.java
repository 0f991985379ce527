/*
 * Sets the EventBus and JobManager fields of a SimpleBaseActivity. Each injectMembers call takes
 * one value from each provider and writes them through the static setters, which are also usable
 * on their own.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SimpleBaseActivity_MembersInjector implements MembersInjector<SimpleBaseActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobManager> jobManagerProvider;

  public SimpleBaseActivity_MembersInjector(Provider<EventBus> eventBusProvider, Provider<JobManager> jobManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(SimpleBaseActivity instance) {
    // The bus is set first, then the job manager; each provider is asked once per activity.
    injectEventBus(instance, eventBusProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectEventBus(SimpleBaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectJobManager(SimpleBaseActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
