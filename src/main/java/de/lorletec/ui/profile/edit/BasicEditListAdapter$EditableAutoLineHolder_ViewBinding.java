/*
 * Sits one level below the editable-line binding: the constructor chain binds label and
 * description, then the optional text field with its watcher, and finally the required
 * auto-complete field here. unbind clears in the reverse order.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$EditableAutoLineHolder_ViewBinding
    extends BasicEditListAdapter$EditableLineHolder_ViewBinding {
  private BasicEditListAdapter.EditableAutoLineHolder holder6;

  public BasicEditListAdapter$EditableAutoLineHolder_ViewBinding(BasicEditListAdapter.EditableAutoLineHolder holder6,
      View source) {
    super(holder6, source);
    this.holder6 = holder6;

    // Required: a layout without R.id.value_editable_auto fails here, after the parent bindings
    // have already run.
    holder6.value_editable_auto = Utils.findRequiredViewAsType(source, R.id.value_editable_auto, "field 'value_editable_auto'", AppCompatAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.EditableAutoLineHolder holder6 = this.holder6;
    if (holder6 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder6 = null;

    holder6.value_editable_auto = null;

    super.unbind();
  }
}
