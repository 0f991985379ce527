/*
 * Connects SearchPageFragmentBase to its layout for ButterKnife. The constructor finds the refresh
 * layout and list by id in the inflated view and assigns them to the fragment, and unbind sets
 * both back to null.
 */
package de.lorletec.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SearchPageFragmentBase_ViewBinding implements Unbinder {
  private SearchPageFragmentBase target;

  public SearchPageFragmentBase_ViewBinding(SearchPageFragmentBase target, View source) {
    this.target = target;

    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPageFragmentBase target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
  }
}
