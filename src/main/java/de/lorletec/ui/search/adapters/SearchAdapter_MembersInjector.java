/*
 * Fills SearchAdapter's injected glideUtils field: injectMembers supplies a newly constructed
 * GlideUtils on each call, and injectGlideUtils assigns whatever instance it is given.
 */
package de.lorletec.ui.search.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

public final class SearchAdapter_MembersInjector implements MembersInjector<SearchAdapter> {

  @Override
  public void injectMembers(SearchAdapter instance) {
    injectGlideUtils(instance, new GlideUtils());
  }

  public static void injectGlideUtils(SearchAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
