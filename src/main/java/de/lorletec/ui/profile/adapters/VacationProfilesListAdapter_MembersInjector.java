package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

/**
 * Sets the injected GlideUtils field directly, so that field must stay non-private and in this
 * package.
 */
public final class VacationProfilesListAdapter_MembersInjector implements MembersInjector<VacationProfilesListAdapter> {
  public static void injectGlideUtils(VacationProfilesListAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
