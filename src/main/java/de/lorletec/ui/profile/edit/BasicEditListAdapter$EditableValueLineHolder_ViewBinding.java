/*
 * Binds an editable-value row: the base binding finds label and description, then this constructor
 * requires a value TextView. It attaches no listener, so unbind only clears value before the base
 * clears the rest.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$EditableValueLineHolder_ViewBinding
    extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.EditableValueLineHolder holder7;

  public BasicEditListAdapter$EditableValueLineHolder_ViewBinding(BasicEditListAdapter.EditableValueLineHolder holder7,
      View source) {
    super(holder7, source);
    this.holder7 = holder7;

    // Throws during construction if the row layout has no R.id.value.
    holder7.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.EditableValueLineHolder holder7 = this.holder7;
    if (holder7 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder7 = null;

    holder7.value = null;

    super.unbind();
  }
}
