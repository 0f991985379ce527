/*
 * Binds a labeled row whose value TextView is required, on top of the base label and description
 * binding. No listener is attached, so unbind only nulls the value field and then defers to the
 * base unbind.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$DropdownLineHolder_ViewBinding extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.DropdownLineHolder holder4;

  public BasicEditListAdapter$DropdownLineHolder_ViewBinding(BasicEditListAdapter.DropdownLineHolder holder4,
      View source) {
    super(holder4, source);
    this.holder4 = holder4;

    // A layout without R.id.value makes this constructor throw.
    holder4.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.DropdownLineHolder holder4 = this.holder4;
    if (holder4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder4 = null;

    holder4.value = null;

    super.unbind();
  }
}
