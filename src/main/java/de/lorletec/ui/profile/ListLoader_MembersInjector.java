/*
 * Fills ListLoader's two injected fields from providers. injectMembers takes one JobManager and
 * one EventBus and assigns them through the static setters. The setters write the package-visible
 * fields directly, so this class has to stay in ListLoader's package.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import com.birbit.android.jobqueue.JobManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ListLoader_MembersInjector implements MembersInjector<ListLoader> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ListLoader_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ListLoader instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectJobManager(ListLoader instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectEventBus(ListLoader instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
