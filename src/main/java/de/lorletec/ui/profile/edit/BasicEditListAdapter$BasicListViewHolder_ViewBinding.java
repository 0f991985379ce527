/*
 * Looks up the child views of one list row inside the given root, stores them in the
 * BasicListViewHolder's fields, and routes touch, click, checked-change and editor-action events
 * from those views to the holder's handler methods. Only the label is required; every other view
 * may be missing, and a listener is attached only to a view that was found. unbind may run once:
 * it clears the holder's fields and detaches the listeners, and a second call throws.
 */
package de.lorletec.ui.profile.edit;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.SwitchOnOff;
import de.sportcenter.R;

public class BasicEditListAdapter$BasicListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private BasicEditListAdapter.BasicListViewHolder holder;

  /**
   * Each of these four fields holds a view only if that view was found and given a listener, and
   * stays null otherwise, so unbind detaches listeners only from views that have one.
   */
  private View valueTouchView;

  private View changeView;

  private View valueCheckboxView;

  private View valueEditableView;

  @SuppressLint("ClickableViewAccessibility")
  public BasicEditListAdapter$BasicListViewHolder_ViewBinding(
      final BasicEditListAdapter.BasicListViewHolder holder, View source) {
    this.holder = holder;

    // Required lookup: a layout without R.id.label makes the constructor throw instead of leaving
    // label null.
    holder.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // Plain findViewById makes value optional; the holder field and valueTouchView stay null when
    // the layout lacks it.
    View valueSource = source.findViewById(R.id.value);
    holder.value = Utils.castView(valueSource, R.id.value, "field 'value'", TextView.class);
    if (valueSource != null) {
      valueTouchView = valueSource;
      valueSource.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // The holder's return value decides whether the touch is consumed; true keeps the value
          // view from handling that event itself.
          return holder.onValueTouched(v, event);
        }
      });
    }
    View changeSource = source.findViewById(R.id.change);
    holder.change = Utils.castView(changeSource, R.id.change, "field 'change'", ImageView.class);
    if (changeSource != null) {
      changeView = changeSource;
      // The debouncing listener ignores further clicks until the current one has been processed,
      // so a fast double tap does not call onChangeClick twice.
      changeSource.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          holder.onChangeClick();
        }
      });
    }
    // attention is taken as a plain View with no cast and is null when the layout lacks it.
    holder.attention = source.findViewById(R.id.attention);
    holder.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    holder.valueSwitch = Utils.findOptionalViewAsType(source, R.id.value_switch, "field 'valueSwitch'", SwitchOnOff.class);
    holder.switch_label = Utils.findOptionalViewAsType(source, R.id.switch_label, "field 'switch_label'", TextView.class);
    View checkboxSource = source.findViewById(R.id.value_checkbox);
    holder.valueCheckbox = Utils.castView(checkboxSource, R.id.value_checkbox, "field 'valueCheckbox'", AppCompatCheckBox.class);
    if (checkboxSource != null) {
      valueCheckboxView = checkboxSource;
      ((CompoundButton) checkboxSource).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          // Only the new checked state is forwarded; the holder is not told which view changed.
          holder.onValueCheckedChanged(b);
        }
      });
    }
    View editableSource = source.findViewById(R.id.value_editable);
    holder.valueEditable = Utils.castView(editableSource, R.id.value_editable, "field 'valueEditable'", EditText.class);
    if (editableSource != null) {
      valueEditableView = editableSource;
      ((TextView) editableSource).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // The returned value tells the framework whether the editor action was handled.
          return holder.onValueEditableAction(actionId, event);
        }
      });
    }
    holder.valueEditableAuto = Utils.findOptionalViewAsType(source, R.id.value_editable_auto, "field 'valueEditableAuto'", AppCompatAutoCompleteTextView.class);
    holder.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.BasicListViewHolder holder = this.holder;
    // A second unbind finds the field already null and throws rather than clearing twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.label = null;
    holder.value = null;
    holder.change = null;
    holder.attention = null;
    holder.description = null;
    holder.valueSwitch = null;
    holder.switch_label = null;
    holder.valueCheckbox = null;
    holder.valueEditable = null;
    holder.valueEditableAuto = null;
    holder.more = null;

    // Removing the listeners stops the views from calling into a holder whose view fields are now
    // null.
    if (valueTouchView != null) {
      valueTouchView.setOnTouchListener(null);
      valueTouchView = null;
    }
    if (changeView != null) {
      changeView.setOnClickListener(null);
      changeView = null;
    }
    if (valueCheckboxView != null) {
      ((CompoundButton) valueCheckboxView).setOnCheckedChangeListener(null);
      valueCheckboxView = null;
    }
    if (valueEditableView != null) {
      ((TextView) valueEditableView).setOnEditorActionListener(null);
      valueEditableView = null;
    }
  }
}
