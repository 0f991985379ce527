/*
 * Dagger members injector for TrainersAdapter. It keeps a GlideUtils provider and, in
 * injectMembers, assigns one provided instance to the adapter's package-visible glideUtils field.
 */
package de.lorletec.ui.gyms.courses;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class TrainersAdapter_MembersInjector implements MembersInjector<TrainersAdapter> {
  private final Provider<GlideUtils> glideUtilsProvider;

  public TrainersAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(TrainersAdapter instance) {
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectGlideUtils(TrainersAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
