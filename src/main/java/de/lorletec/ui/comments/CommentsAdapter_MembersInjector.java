/*
 * Supplies this adapter's own prefs field and the two fields it inherits. The inherited ones,
 * glide utils and pretty time, are passed on to the parent adapter's injector, which sets them on
 * the superclass.
 */
package de.lorletec.ui.comments;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<PrettyTime> prettyTimeProvider;

  public CommentsAdapter_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<PrettyTime> prettyTimeProvider) {
    this.prefsProvider = prefsProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
  }

  @Override
  public void injectMembers(CommentsAdapter instance) {
    // Prefs is set directly, because only this subclass declares it.
    injectPrefs(instance, prefsProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
  }

  public static void injectPrefs(CommentsAdapter instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectGlideUtils(CommentsAdapter instance, GlideUtils glideUtils) {
    // The field lives in the parent adapter, so the parent injector's static method sets it.
    de.lorletec.ui.base.flavors.adapters.CommentsAdapter_MembersInjector.injectGlideUtils(instance, glideUtils);
  }

  public static void injectPrettyTime(CommentsAdapter instance, PrettyTime prettyTime) {
    de.lorletec.ui.base.flavors.adapters.CommentsAdapter_MembersInjector.injectPrettyTime(instance, prettyTime);
  }
}
