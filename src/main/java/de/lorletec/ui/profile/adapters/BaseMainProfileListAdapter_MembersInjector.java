package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

/**
 * Sets the adapter's package-private glideUtils field from outside the adapter.
 */
public final class BaseMainProfileListAdapter_MembersInjector implements MembersInjector<BaseMainProfileListAdapter> {
  public static void injectGlideUtils(BaseMainProfileListAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
