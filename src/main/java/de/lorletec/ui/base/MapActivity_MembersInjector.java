/*
 * Sets the JobManager and Configuration fields of a MapActivity. Each injectMembers call takes one
 * value from each provider and writes it through the static setters, which also serve callers that
 * already hold the values.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

/**
 * Fills MapActivity's own job manager and configuration. The BaseActivity and BaseBusActivity
 * fields come from their own injectors.
 */
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public MapActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<Configuration> configurationProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(MapActivity instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectJobManager(MapActivity instance, JobManager jobManager) {
    // The field is package-visible, so this setter writes it directly from the same package.
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(MapActivity instance, Configuration configuration) {
    // Like the job manager, the configuration is taken fresh from its provider on every injection.
    instance.configuration = configuration;
  }
}
