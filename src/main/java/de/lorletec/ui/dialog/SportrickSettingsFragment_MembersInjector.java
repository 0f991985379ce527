/*
 * Fills the JobManager and EventBus fields of a SportrickSettingsFragment. injectMembers asks each
 * provider for a value on every call and passes it to the static setters, which write the
 * fragment's package-visible fields directly. The setters can also be called on their own with a
 * ready value.
 */
package de.lorletec.ui.dialog;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SportrickSettingsFragment_MembersInjector implements MembersInjector<SportrickSettingsFragment> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public SportrickSettingsFragment_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SportrickSettingsFragment instance) {
    // Sets the job manager first and the event bus second; each value comes from its provider's
    // get call.
    injectJobManager(instance, jobManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SportrickSettingsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectJobManager(SportrickSettingsFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
