/*
 * Implements Dagger's MembersInjector for NotificationsAdapter. It fills the adapter's glideUtils
 * field from a provider.
 */
package de.lorletec.ui.notifications;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class NotificationsAdapter_MembersInjector implements MembersInjector<NotificationsAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public NotificationsAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(NotificationsAdapter instance) {
    // Each injection asks the provider again; whether it returns a shared instance is up to the
    // provider's binding.
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  /**
   * Static so other injection code can set this single field directly.
   */
  public static void injectGlideUtils(NotificationsAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
