/*
 * Fills GetCoursesListJob's courseService and settings fields from two providers. injectMembers
 * asks each provider for one value per call, course service first, and writes it straight into the
 * package-visible fields. The static helpers do the same assignment for a single field and can be
 * called on their own.
 */
package de.lorletec.core.jobs.course;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetCoursesListJob_MembersInjector implements MembersInjector<GetCoursesListJob> {
  private final Provider<CourseApi> courseServiceProvider;

  private final Provider<Settings> settingsProvider;

  public GetCoursesListJob_MembersInjector(Provider<CourseApi> courseServiceProvider,
      Provider<Settings> settingsProvider) {
    this.courseServiceProvider = courseServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetCoursesListJob instance) {
    injectCourseService(instance, courseServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectCourseService(GetCoursesListJob instance, CourseApi courseService) {
    instance.courseService = courseService;
  }

  public static void injectSettings(GetCoursesListJob instance, Settings settings) {
    instance.settings = settings;
  }
}
