/*
 * Sets the JobManager, EventBus and Settings fields of a BaseJobToolbarActivity from three
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which writes the field directly. The setters can also be called on their own with a
 * value already at hand.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills BaseJobToolbarActivity's own job manager, bus and settings. The BaseActivity fields come
 * from their own injector.
 */
public final class BaseJobToolbarActivity_MembersInjector implements MembersInjector<BaseJobToolbarActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Settings> settingsProvider;

  public BaseJobToolbarActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<Settings> settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BaseJobToolbarActivity instance) {
    // Each get() runs once per call, so every activity receives whatever instance its provider
    // returns at that moment.
    injectJobManager(instance, jobManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectJobManager(BaseJobToolbarActivity instance, JobManager jobManager) {
    // The value goes into the field named jobManager4, as it stands in the activity.
    instance.jobManager4 = jobManager;
  }

  public static void injectEventBus(BaseJobToolbarActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSettings(BaseJobToolbarActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
