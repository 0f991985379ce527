/*
 * Binds an editable row on top of the labeled base: an optional text input layout, an optional
 * EditText whose edits are reported to the holder through a text watcher, and an optional chip
 * group. The watcher and its view are kept in fields because removing a TextWatcher needs the same
 * instance that was added. unbind nulls the holder's fields, removes the watcher if one was added,
 * then calls the base unbind.
 */
package de.lorletec.ui.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import de.sportcenter.R;

public class BasicEditListAdapter$EditableLineHolder_ViewBinding extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.EditableLineHolder holder5;

  private View valueEditableView;

  /**
   * Null when no value_editable view exists; set together with valueEditableView.
   */
  private TextWatcher valueEditableWatcher;

  public BasicEditListAdapter$EditableLineHolder_ViewBinding(final BasicEditListAdapter.EditableLineHolder holder5,
      View source) {
    super(holder5, source);
    this.holder5 = holder5;

    holder5.value_editable_layout = Utils.findOptionalViewAsType(source, R.id.value_editable_layout, "field 'value_editable_layout'", TextInputLayout.class);
    View editableSource = source.findViewById(R.id.value_editable);
    holder5.value_editable = Utils.castView(editableSource, R.id.value_editable, "field 'value_editable'", EditText.class);
    if (editableSource != null) {
      valueEditableView = editableSource;
      // Only afterTextChanged forwards, so the holder is called once per change, after the text in
      // value_editable has been updated.
      valueEditableWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          holder5.onValueEditableTextChanged();
        }
      };
      ((TextView) editableSource).addTextChangedListener(valueEditableWatcher);
    }
    holder5.tags_list = Utils.findOptionalViewAsType(source, R.id.tags_list, "field 'tags_list'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.EditableLineHolder holder5 = this.holder5;
    if (holder5 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder5 = null;

    holder5.value_editable_layout = null;
    holder5.value_editable = null;
    holder5.tags_list = null;

    // Skipped when the EditText was absent, since then no watcher was ever added.
    if (valueEditableView != null) {
      ((TextView) valueEditableView).removeTextChangedListener(valueEditableWatcher);
      valueEditableWatcher = null;
      valueEditableView = null;
    }

    super.unbind();
  }
}
