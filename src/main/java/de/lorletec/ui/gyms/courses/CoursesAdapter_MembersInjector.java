/*
 * Dagger members injector for CoursesAdapter: it keeps a GlideUtils provider and, in
 * injectMembers, takes one value from it and assigns it to the adapter's package-visible
 * glideUtils field.
 */
package de.lorletec.ui.gyms.courses;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class CoursesAdapter_MembersInjector implements MembersInjector<CoursesAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public CoursesAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(CoursesAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(CoursesAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
