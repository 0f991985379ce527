package de.lorletec.ui.routine;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

public final class RoutinePostDetailActivity_MembersInjector
    implements MembersInjector<RoutinePostDetailActivity> {

  /**
   * Sets the field directly, so glideUtils must not be private.
   */
  public static void injectGlideUtils(
      RoutinePostDetailActivity instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
