/*
 * Fills the five injected fields of an ImportAuthFragment. The constructor keeps one Provider per
 * dependency. injectMembers takes a value from each provider in a fixed order (event bus, job
 * manager, prefs, settings, web utils) and passes it to the matching static setter. Each static
 * injectX method assigns straight into the fragment's field, so it can also be called on its own
 * to set one field. These setters need the fields to be visible from this package.
 */
package de.lorletec.ui.importData;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ImportAuthFragment_MembersInjector implements MembersInjector<ImportAuthFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public ImportAuthFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<JobManager> jobManagerProvider, Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider, Provider<WebUtils> webUtilsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(ImportAuthFragment instance) {
    // get() is called on every injection, so whether the fragment gets a shared or a fresh
    // instance depends on how each provider is bound.
    injectEventBus(instance, eventBusProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }


  public static void injectEventBus(ImportAuthFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectJobManager(ImportAuthFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectPrefs(ImportAuthFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(ImportAuthFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebUtils(ImportAuthFragment instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
