/*
 * Dagger members injector for CoursesScheduleActivity. It keeps one provider per injected field,
 * and in injectMembers it asks each provider for a value and assigns JobManager, Configuration,
 * Settings and WebUtils to the activity's package-visible fields, in that order.
 */
package de.lorletec.ui.gyms.courses;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class CoursesScheduleActivity_MembersInjector implements MembersInjector<CoursesScheduleActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public CoursesScheduleActivity_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider, Provider<Settings> settingsProvider, Provider<WebUtils> webUtilsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(CoursesScheduleActivity instance) {
    // The fields stay null until this runs. The activity reads configuration in onViewsBound,
    // settings and jobManager in onCreate, and webUtils when bookings are submitted.
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  /**
   * These static setters assign one field from a given value without going through a provider.
   */
  public static void injectJobManager(CoursesScheduleActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(CoursesScheduleActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(CoursesScheduleActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebUtils(CoursesScheduleActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
