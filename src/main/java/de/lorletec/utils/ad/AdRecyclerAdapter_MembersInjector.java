/*
 * Injects the AdUtils dependency into an AdRecyclerAdapter of any item and holder type, taking a
 * fresh value from the provider on each injectMembers call.
 */
package de.lorletec.utils.ad;

import dagger.MembersInjector;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import javax.inject.Provider;

public final class AdRecyclerAdapter_MembersInjector<T, VH extends RecyclerWrapper.RecyclerViewHolder>
    implements MembersInjector<AdRecyclerAdapter<T, VH>> {
  private final Provider<AdUtils> adUtilsProvider;

  public AdRecyclerAdapter_MembersInjector(Provider<AdUtils> adUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public void injectMembers(AdRecyclerAdapter<T, VH> instance) {
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static <T, VH extends RecyclerWrapper.RecyclerViewHolder> void injectAdUtils(
      AdRecyclerAdapter<T, VH> instance, AdUtils adUtils) {
    // Writes the package-private field directly, which is why this class lives in the adapter's
    // package.
    instance.adUtils = adUtils;
  }
}
