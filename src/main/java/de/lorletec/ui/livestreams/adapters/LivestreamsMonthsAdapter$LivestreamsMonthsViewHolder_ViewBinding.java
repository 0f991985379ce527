/*
 * Binds the month TextView into its holder and clears it on unbind. A second unbind throws because
 * the target is already null.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamsMonthsAdapter$LivestreamsMonthsViewHolder_ViewBinding implements Unbinder {
  private LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder target;

  public LivestreamsMonthsAdapter$LivestreamsMonthsViewHolder_ViewBinding(
      LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no such view or it is not a TextView.
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
  }

  @Override
  public void unbind() {
    LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
  }
}
