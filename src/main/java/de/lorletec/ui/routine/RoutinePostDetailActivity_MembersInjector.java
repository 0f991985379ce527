/*
 * Sets the activity's injected GlideUtils field from a Provider: injectMembers takes a value from
 * the provider on each call, and the static method assigns a given value directly.
 */
package de.lorletec.ui.routine;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class RoutinePostDetailActivity_MembersInjector
    implements MembersInjector<RoutinePostDetailActivity> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public RoutinePostDetailActivity_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(RoutinePostDetailActivity instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }


  public static void injectGlideUtils(
      RoutinePostDetailActivity instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
