/*
 * Fills CommentsAdapter's prettyTime and glideUtils from Dagger providers. injectMembers asks each
 * provider for one value per call, prettyTime first and then glideUtils. The static setters write
 * the adapter's package-private fields directly, which requires this class to live in the
 * adapter's package.
 */
package de.lorletec.ui.base.flavors.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public CommentsAdapter_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.prettyTimeProvider = prettyTimeProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(CommentsAdapter instance) {
    // Whether get() returns a shared or a new instance depends on the provider's scope in the
    // Dagger graph.
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPrettyTime(CommentsAdapter instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectGlideUtils(CommentsAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
