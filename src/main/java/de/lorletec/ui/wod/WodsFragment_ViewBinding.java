/*
 * Fills the fragment's swipe-refresh layout and list fields from the inflated view and fails if
 * either id is missing. Unbinding nulls both fields so the fragment no longer holds the views.
 */
package de.lorletec.ui.wod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WodsFragment_ViewBinding implements Unbinder {
  private WodsFragment fragment;

  public WodsFragment_ViewBinding(WodsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    fragment.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WodsFragment fragment = this.fragment;
    // Nulling the reference first turns a second unbind into an IllegalStateException rather than
    // a silent repeat.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.srlMain = null;
    fragment.rvMain = null;
  }
}
