/*
 * Supplies CommentsActivity's input method manager, job manager and configuration, taking each one
 * from its own provider when injectMembers runs. The static methods each set one field, so they
 * can also be used without an injector instance.
 */
package de.lorletec.ui.comments;

import android.view.inputmethod.InputMethodManager;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  public CommentsActivity_MembersInjector(Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectInputMethodManager(CommentsActivity instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectJobManager(CommentsActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(CommentsActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
