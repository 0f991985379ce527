package de.lorletec.utils.ad;

import dagger.MembersInjector;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;

public final class AdRecyclerAdapter_MembersInjector<T, VH extends RecyclerWrapper.RecyclerViewHolder>
    implements MembersInjector<AdRecyclerAdapter<T, VH>> {
  public static <T, VH extends RecyclerWrapper.RecyclerViewHolder> void injectAdUtils(
      AdRecyclerAdapter<T, VH> instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
