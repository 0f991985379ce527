package de.lorletec.ui.intro;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Assigns the fields directly, so jobManager and configuration in IntroActivity must stay
 * non-private.
 */
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  public static void injectJobManager(IntroActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(IntroActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
