/*
 * Binds the fragment's swipe-refresh and list fields to the views with ids srl_main and rv_main in
 * the given root view, and clears both again on unbind.
 */
package de.lorletec.ui.gyms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LocationsFragmentList_ViewBinding implements Unbinder {
  private LocationsFragmentList target;

  public LocationsFragmentList_ViewBinding(LocationsFragmentList target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, naming the field in the message.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationsFragmentList target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
  }
}
