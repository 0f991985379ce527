package de.lorletec.ui.livestreams.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

/**
 * Sets the adapter's GlideUtils field directly. This works only because that field is
 * package-private and not final.
 */
public final class LivestreamsUsersAdapter_MembersInjector
    implements MembersInjector<LivestreamsUsersAdapter> {
  public static void injectGlideUtils(LivestreamsUsersAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
