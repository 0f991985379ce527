/*
 * Binds the category row's title TextView from a row view into the view holder's field, and clears
 * that field again on unbind.
 */
package de.lorletec.ui.routine.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class RoutinesCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutinesCategoryAdapter.ViewHolder target;

  public RoutinesCategoryAdapter$ViewHolder_ViewBinding(RoutinesCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutinesCategoryAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
