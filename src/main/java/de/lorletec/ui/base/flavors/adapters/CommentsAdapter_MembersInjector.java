package de.lorletec.ui.base.flavors.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import org.ocpsoft.prettytime.PrettyTime;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  /**
   * Sets the package-visible field directly, so it has no effect until injection has run on the
   * adapter.
   */
  public static void injectPrettyTime(CommentsAdapter instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectGlideUtils(CommentsAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
