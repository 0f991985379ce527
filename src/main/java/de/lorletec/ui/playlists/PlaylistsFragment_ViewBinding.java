/*
 * Looks up the refresh layout and the list in the inflated view and stores them in
 * PlaylistsFragment's bound fields. The lookup fails if either id is missing or has another type,
 * and unbind clears both fields.
 */
package de.lorletec.ui.playlists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class PlaylistsFragment_ViewBinding implements Unbinder {
  private PlaylistsFragment fragment;

  public PlaylistsFragment_ViewBinding(PlaylistsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    fragment.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistsFragment fragment = this.fragment;
    // unbind may run only once: a second call finds fragment already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.srlMain = null;
    fragment.rvMain = null;
  }
}
