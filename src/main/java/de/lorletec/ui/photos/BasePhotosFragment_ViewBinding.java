/*
 * Binds the photo grid's swipe layout and recycler view for BasePhotosFragment and clears them on
 * unbind. Both views must exist in the layout.
 */
package de.lorletec.ui.photos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasePhotosFragment_ViewBinding implements Unbinder {
  private BasePhotosFragment target;

  public BasePhotosFragment_ViewBinding(BasePhotosFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing or the view has the wrong type,
    // so a layout without srl_main fails at binding time.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasePhotosFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
  }
}
