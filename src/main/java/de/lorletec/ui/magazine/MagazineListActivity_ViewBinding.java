/*
 * Looks up the swipe-refresh layout, toolbar and recycler view by resource id in the given root
 * view and stores them in the activity's fields. The base binding's constructor runs first. unbind
 * clears the fields and then delegates to the base unbind.
 */
package de.lorletec.ui.magazine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class MagazineListActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private MagazineListActivity target;

  public MagazineListActivity_ViewBinding(MagazineListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type. The field name string is
    // used in that error.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MagazineListActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.toolbar = null;
    target.rvMain = null;

    super.unbind();
  }
}
