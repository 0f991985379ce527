/*
 * Adds a required checkbox to a labeled row and forwards its checked state to the holder's
 * onValueCheckedChanged. The base constructor binds label and description first; unbind clears
 * this class's field and listener, then calls the base unbind, so each level checks its own holder
 * field against a repeated call.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$CheckboxLineHolder_ViewBinding extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.CheckboxLineHolder holder3;

  private View checkboxView;

  public BasicEditListAdapter$CheckboxLineHolder_ViewBinding(final BasicEditListAdapter.CheckboxLineHolder holder3,
      View source) {
    super(holder3, source);
    this.holder3 = holder3;

    // The required lookup throws if the checkbox is missing, which is why unbind can use
    // checkboxView without a null check.
    checkboxView = Utils.findRequiredView(source, R.id.value_checkbox, "field 'value_checkbox' and method 'onValueCheckedChanged'");
    holder3.value_checkbox = Utils.castView(checkboxView, R.id.value_checkbox, "field 'value_checkbox'", CheckBox.class);
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        holder3.onValueCheckedChanged(b);
      }
    });
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.CheckboxLineHolder holder3 = this.holder3;
    if (holder3 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the base unbind runs, so a second call throws here first.
    this.holder3 = null;

    holder3.value_checkbox = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;

    super.unbind();
  }
}
