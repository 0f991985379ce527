/*
 * Sets six fields on CommentsList, each taken from its own provider when injectMembers runs:
 * pretty time, job manager, event bus, prefs, settings and shared storage. The constructor only
 * keeps the providers. Each static method sets a single field, so other code can set one
 * dependency without building a whole injector.
 */
package de.lorletec.ui.comments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

public final class CommentsList_MembersInjector implements MembersInjector<CommentsList> {
  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  public CommentsList_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Prefs> prefsProvider, Provider<Settings> settingsProvider,
      Provider<SharedStorage> sharedStorageProvider) {
    this.prettyTimeProvider = prettyTimeProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.sharedStorageProvider = sharedStorageProvider;
  }

  /**
   * Each provider is asked once per call, in the order shown. A provider that fails leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(CommentsList instance) {
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSharedStorage(instance, sharedStorageProvider.get());
  }

  public static void injectPrettyTime(CommentsList instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectJobManager(CommentsList instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  /**
   * The event bus is injected as a field, unlike the activities here, which receive their events
   * through their base class.
   */
  public static void injectEventBus(CommentsList instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(CommentsList instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(CommentsList instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectSharedStorage(CommentsList instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
