/*
 * Fills IntroActivity's injected jobManager and configuration fields: injectMembers takes one
 * value from each provider and passes it to the static setters, which just assign the fields.
 */
package de.lorletec.ui.intro;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public IntroActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<Configuration> configurationProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Both providers are asked again on every injection, so the activity gets whatever they return
    // at that moment.
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectJobManager(IntroActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(IntroActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
