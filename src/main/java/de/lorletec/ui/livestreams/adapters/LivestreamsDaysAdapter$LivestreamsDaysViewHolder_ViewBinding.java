/*
 * Looks up the day row's day-of-month and day-of-week labels and its root container and stores
 * them in the holder's fields; unbind sets those fields back to null.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamsDaysAdapter$LivestreamsDaysViewHolder_ViewBinding implements Unbinder {
  private LivestreamsDaysAdapter.LivestreamsDaysViewHolder target;

  public LivestreamsDaysAdapter$LivestreamsDaysViewHolder_ViewBinding(
      LivestreamsDaysAdapter.LivestreamsDaysViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout has no view with that id.
    target.day_of_month = Utils.findRequiredViewAsType(source, R.id.day_of_month, "field 'day_of_month'", TextView.class);
    target.day_of_week = Utils.findRequiredViewAsType(source, R.id.day_of_week, "field 'day_of_week'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LivestreamsDaysAdapter.LivestreamsDaysViewHolder target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day_of_month = null;
    target.day_of_week = null;
    target.root = null;
  }
}
