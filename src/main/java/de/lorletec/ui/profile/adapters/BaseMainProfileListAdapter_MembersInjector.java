/*
 * Dagger members injector for the adapter. For each injection it takes a GlideUtils from its
 * provider and assigns it to the adapter's glideUtils field. The static helper allows assigning a
 * given instance directly.
 */
package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class BaseMainProfileListAdapter_MembersInjector implements MembersInjector<BaseMainProfileListAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public BaseMainProfileListAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(BaseMainProfileListAdapter instance) {
    // The provider is queried on every call, so scoping decides whether adapters share one
    // GlideUtils.
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(BaseMainProfileListAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
