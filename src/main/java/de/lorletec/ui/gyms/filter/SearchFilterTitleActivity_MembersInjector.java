/*
 * Fills the jobManager and configuration fields of a SearchFilterTitleActivity from two Dagger
 * providers. injectMembers reads jobManagerProvider first and configurationProvider second. Each
 * static setter writes one non-private field directly. The activity needs both fields before
 * searchPois or onViewsBound use them.
 */
package de.lorletec.ui.gyms.filter;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class SearchFilterTitleActivity_MembersInjector implements MembersInjector<SearchFilterTitleActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public SearchFilterTitleActivity_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SearchFilterTitleActivity instance) {
    // No null check: whatever the provider returns is stored as it is.
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectJobManager(SearchFilterTitleActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(SearchFilterTitleActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
