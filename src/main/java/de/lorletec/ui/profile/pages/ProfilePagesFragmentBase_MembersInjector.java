/*
 * Fills the five injected fields of ProfilePagesFragmentBase from one Provider each. injectMembers
 * asks each provider for a value on every call and assigns it through the static helpers, in the
 * order settings, prefs, prettyTime, eventBus, jobManager.
 */
package de.lorletec.ui.profile.pages;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

public final class ProfilePagesFragmentBase_MembersInjector implements MembersInjector<ProfilePagesFragmentBase> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobManager> jobManagerProvider;

  public ProfilePagesFragmentBase_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider, Provider<PrettyTime> prettyTimeProvider,
      Provider<EventBus> eventBusProvider, Provider<JobManager> jobManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
    this.eventBusProvider = eventBusProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * A get() happens on each injection, so whether instances are shared between pages depends on
   * the providers' scoping.
   */
  @Override
  public void injectMembers(ProfilePagesFragmentBase instance) {
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
  }


  /**
   * These helpers write the fields directly, so they also let a single field be set alone, as long
   * as the caller is in this package.
   */
  public static void injectSettings(ProfilePagesFragmentBase instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(ProfilePagesFragmentBase instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectPrettyTime(ProfilePagesFragmentBase instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectEventBus(ProfilePagesFragmentBase instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectJobManager(ProfilePagesFragmentBase instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
