/*
 * Binds a WOYMAdapter.WOYMShare holder to an AppCompatTextView and an editable text_descr field.
 * It watches the field so each finished edit calls target.onTextChanged with the current text.
 * Like the header and bodyscale bindings, it implements Unbinder directly, so no title, content or
 * div views are looked up. unbind clears both fields, removes the watcher and rejects a second
 * call.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMShare_ViewBinding implements Unbinder {
  private WOYMAdapter.WOYMShare target;

  private View textDescrView;

  private TextWatcher textWatcher;

  public WOYMAdapter$WOYMShare_ViewBinding(final WOYMAdapter.WOYMShare target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    // The description names both the field and the handler, so if this view is missing, the
    // exception message mentions both.
    view = Utils.findRequiredView(source, R.id.text_descr, "field 'textEdit' and method 'onTextChanged'");
    target.textEdit = Utils.castView(view, R.id.text_descr, "field 'textEdit'", AppCompatEditText.class);
    textDescrView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // This is the holder's own onTextChanged, reached only from afterTextChanged. The empty
        // onTextChanged callback above never calls it.
        target.onTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "onTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textEdit = null;

    ((TextView) textDescrView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textDescrView = null;
  }
}
