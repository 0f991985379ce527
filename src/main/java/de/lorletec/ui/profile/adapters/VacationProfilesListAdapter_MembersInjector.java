/*
 * Supplies the adapter's glideUtils field: injectMembers asks the provider for an instance on each
 * call and hands it to the static setter, which can also assign a given instance directly.
 */
package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class VacationProfilesListAdapter_MembersInjector implements MembersInjector<VacationProfilesListAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public VacationProfilesListAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(VacationProfilesListAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(VacationProfilesListAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
