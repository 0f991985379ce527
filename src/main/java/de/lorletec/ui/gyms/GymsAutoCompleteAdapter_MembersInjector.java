/*
 * Fills the three injected fields of GymsAutoCompleteAdapter from their providers. injectMembers
 * takes one object from each provider, in field order, and writes it straight into the field
 * through the static setters. That direct assignment is why those adapter fields cannot be
 * private.
 */
package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GymsAutoCompleteAdapter_MembersInjector implements MembersInjector<GymsAutoCompleteAdapter> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public GymsAutoCompleteAdapter_MembersInjector(Provider<EventBus> eventBusProvider, Provider<JobManager> jobManagerProvider, Provider<Prefs> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(GymsAutoCompleteAdapter instance) {
    // Each get() runs once per injected adapter; whether adapters share the same object is up to
    // the provider.
    injectEventBus(instance, eventBusProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectEventBus(GymsAutoCompleteAdapter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectJobManager(GymsAutoCompleteAdapter instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectPrefs(GymsAutoCompleteAdapter instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
