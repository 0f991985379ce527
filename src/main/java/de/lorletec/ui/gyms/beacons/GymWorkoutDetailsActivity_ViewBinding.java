/*
 * Connects the layout of GymWorkoutDetailsActivity to its fields and its click handler, and later
 * undoes that. The constructor looks up the toolbar, title and address views, failing if one is
 * missing. It also puts a debounced click listener on the open-gym view that calls onOpenGymClick.
 * unbind may run only once: it nulls the fields and removes the listener so the views stop holding
 * the activity.
 */
package de.lorletec.ui.gyms.beacons;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class GymWorkoutDetailsActivity_ViewBinding implements Unbinder {
  private GymWorkoutDetailsActivity target;

  /**
   * Kept so unbind removes the listener from the same view it was set on; the activity has no
   * field for it.
   */
  private View onOpenGymClickView;

  public GymWorkoutDetailsActivity_ViewBinding(final GymWorkoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_gym, "method 'onOpenGymClick'");
    onOpenGymClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenGymClick();
      }
    });
  }

  @Override
  public void unbind() {
    GymWorkoutDetailsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.address = null;

    onOpenGymClickView.setOnClickListener(null);
    onOpenGymClickView = null;
  }
}
