/*
 * Fills the four injected fields of a CoursesFragment from their providers. injectMembers asks
 * each provider for one value per call, in the order job manager, prefs, configuration, web
 * utilities. Each value goes to a static setter that writes the package-visible field directly, so
 * a single field can also be set on its own.
 */
package de.lorletec.ui.gyms.courses;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class CoursesFragment_MembersInjector implements MembersInjector<CoursesFragment> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public CoursesFragment_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider,
      Provider<WebUtils> webUtilsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
    this.configurationProvider = configurationProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(CoursesFragment instance) {
    // get() is called again on every injection, so whether instances are shared depends on each
    // provider's scope.
    injectJobManager(instance, jobManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectJobManager(CoursesFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectPrefs(CoursesFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectConfiguration(CoursesFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectWebUtils(CoursesFragment instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
