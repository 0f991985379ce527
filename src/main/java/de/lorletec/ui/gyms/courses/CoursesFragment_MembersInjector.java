package de.lorletec.ui.gyms.courses;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.WebUtils;

/**
 * Assigns each injected dependency straight to its field on the fragment.
 */
public final class CoursesFragment_MembersInjector implements MembersInjector<CoursesFragment> {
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
