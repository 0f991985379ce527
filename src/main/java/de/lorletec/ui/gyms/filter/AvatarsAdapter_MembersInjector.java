/*
 * Dagger members injector for AvatarsAdapter. It keeps a GlideUtils provider and, in
 * injectMembers, writes one provided instance into the adapter's package-visible glideUtils field.
 */
package de.lorletec.ui.gyms.filter;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class AvatarsAdapter_MembersInjector implements MembersInjector<AvatarsAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public AvatarsAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(AvatarsAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(AvatarsAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
