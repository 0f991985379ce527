/*
 * Dagger injector that fills MediasActivity's configuration and job manager fields, in that order,
 * from their providers each time injectMembers runs. Each static inject method sets a single field
 * and can be called on its own, without a provider.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class MediasActivity_MembersInjector implements MembersInjector<MediasActivity> {
  @Override
  public void injectMembers(MediasActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
  }

  private Provider<JobManager> jobManagerProvider;

  private Provider<Configuration> configurationProvider;

  public MediasActivity_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Configuration> configurationProvider) {

    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  public static void injectConfiguration(
      MediasActivity instance, Configuration configuration) {

    instance.configuration = configuration;
  }

  public static void injectJobManager(MediasActivity instance, JobManager jobManager) {

    instance.jobManager = jobManager;
  }
}
