/*
 * Binds the events fragment's swipe refresh layout, list and add button from the inflated root,
 * and routes a debounced click on the add button to onAddClick. The add view is kept separately so
 * that unbind can remove its listener. unbind clears all three fields and may run only once, and a
 * repeated call throws IllegalStateException.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.sportcenter.R;

public class InfluencerEventsFragment_ViewBinding implements Unbinder {
  private InfluencerEventsFragment target;

  private View addClickView;

  public InfluencerEventsFragment_ViewBinding(final InfluencerEventsFragment target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.listRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRV'", RecyclerView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
    // Kept as a plain View so unbind can still detach the listener after target.add has been set
    // to null.
    addClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.listRV = null;
    target.add = null;

    // The listener is removed from the view as well, so a late click cannot reach a fragment whose
    // bindings are gone.
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
