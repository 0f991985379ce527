/*
 * Binds a switch row on top of the labeled base, where both the row's root ViewGroup and the
 * SwitchOnOff control are required. No listener is set here, so unbind just nulls these two fields
 * and then lets the base unbind clear label and description.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import de.lorletec.common.views.SwitchOnOff;
import de.sportcenter.R;

public class BasicEditListAdapter$SwitchLineHolder_ViewBinding extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.SwitchLineHolder holder8;

  public BasicEditListAdapter$SwitchLineHolder_ViewBinding(BasicEditListAdapter.SwitchLineHolder holder8, View source) {
    super(holder8, source);
    this.holder8 = holder8;

    // Both lookups throw if the layout lacks R.id.root or R.id.value_switch, so a bound holder has
    // both non-null until unbind.
    holder8.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    holder8.value_switch = Utils.findRequiredViewAsType(source, R.id.value_switch, "field 'value_switch'", SwitchOnOff.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.SwitchLineHolder holder8 = this.holder8;
    if (holder8 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder8 = null;

    holder8.root = null;
    holder8.value_switch = null;

    super.unbind();
  }
}
