/*
 * Looks up the date TextView of a history view holder in its item layout and assigns it to the
 * holder. unbind clears that field and throws if it runs a second time.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodyscanListAdapter$BodyCheckHistoryViewHolder_ViewBinding implements Unbinder {
  private BodyscanListAdapter.BodyCheckHistoryViewHolder target;

  public BodyscanListAdapter$BodyCheckHistoryViewHolder_ViewBinding(
      BodyscanListAdapter.BodyCheckHistoryViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyscanListAdapter.BodyCheckHistoryViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.date = null;
  }
}
