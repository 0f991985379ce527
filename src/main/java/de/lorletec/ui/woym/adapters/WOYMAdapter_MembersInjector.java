/*
 * Sets WOYMAdapter.glideUtils from a Provider. injectMembers asks glideUtilsProvider for an
 * instance on each call and passes it to the static injectGlideUtils, which assigns the field
 * directly. The static method lets a caller that already holds a GlideUtils set it without a
 * provider.
 */
package de.lorletec.ui.woym.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class WOYMAdapter_MembersInjector implements MembersInjector<WOYMAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public WOYMAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(WOYMAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(WOYMAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
