/*
 * Sets the adapter's glideUtils field from a provider. injectMembers asks the provider for an
 * instance on each call and hands it to the static setter, which can also be called directly.
 */
package de.lorletec.ui.livestreams.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class LivestreamsUsersAdapter_MembersInjector
    implements MembersInjector<LivestreamsUsersAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public LivestreamsUsersAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(LivestreamsUsersAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(LivestreamsUsersAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
