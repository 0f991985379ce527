/*
 * A recycler view holder whose protected constructor hands the superclass a null view.
 */
package de.lorletec.ui.magazine.adapters;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;

public class VideosAdapter$VideosViewHolder extends RecyclerWrapper.RecyclerViewHolder {
  protected VideosAdapter$VideosViewHolder() {
    super(null);
  }
}
