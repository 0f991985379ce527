/*
 * Looks up the fragment's swipe-refresh layout and recycler view by resource id in the given root
 * view. It stores them in the fragment's fields and nulls them again on unbind.
 */
package de.lorletec.ui.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MagazineListPageFragment_ViewBinding implements Unbinder {
  private MagazineListPageFragment target;

  public MagazineListPageFragment_ViewBinding(MagazineListPageFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type. The field name string is used in the
    // error.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MagazineListPageFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
  }
}
