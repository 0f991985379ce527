/*
 * Dagger members injector for CourseDetailsActivity: injectMembers takes one instance from each
 * provider and writes it into the activity's prettyTime and webUtils fields, in that order. Each
 * static inject method sets a single field and can be called on its own.
 */
package de.lorletec.ui.gyms.courses;

import dagger.MembersInjector;

import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class CourseDetailsActivity_MembersInjector implements MembersInjector<CourseDetailsActivity> {
  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public CourseDetailsActivity_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
      Provider<WebUtils> webUtilsProvider) {
    this.prettyTimeProvider = prettyTimeProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectPrettyTime(CourseDetailsActivity instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectWebUtils(CourseDetailsActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
