/*
 * Sets the adapter's glideUtils field. injectMembers takes one instance from the provider on each
 * call, and the static method lets a caller pass an instance directly.
 */
package de.lorletec.ui.photomission;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class BasePhotomissionAvatarsAdapter_MembersInjector implements MembersInjector<BasePhotomissionAvatarsAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public BasePhotomissionAvatarsAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(BasePhotomissionAvatarsAdapter instance) {
      injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(BasePhotomissionAvatarsAdapter instance, GlideUtils glideUtils) {
    // Assigns the field directly, so that field must stay visible to this package.
    instance.glideUtils = glideUtils;
  }
}
