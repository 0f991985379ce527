package de.lorletec.ui.woym.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

/**
 * Field injection for the adapter; the glideUtils field must be visible to this class in the same
 * package.
 */
public final class WOYMAdapter_MembersInjector implements MembersInjector<WOYMAdapter> {
  public static void injectGlideUtils(WOYMAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
