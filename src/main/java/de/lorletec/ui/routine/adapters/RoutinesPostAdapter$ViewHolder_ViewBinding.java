/*
 * Binds the routine schedule row's title and day TextViews into the view holder and nulls both
 * fields on unbind.
 */
package de.lorletec.ui.routine.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class RoutinesPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutinesPostAdapter.ViewHolder target;

  public RoutinesPostAdapter$ViewHolder_ViewBinding(RoutinesPostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutinesPostAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.day = null;
  }
}
