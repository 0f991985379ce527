/*
 * Binds a WOYMAdapter.WOYMBodyscale holder to its views. The constructor finds text_descr in
 * source, stores it in target.textEdit and attaches a watcher that passes each finished edit to
 * target.onRecipeChanged. unbind undoes these steps. This class implements Unbinder directly and
 * does not extend the WOYMView binding, so no title, content or div view is bound for this layout.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMBodyscale_ViewBinding implements Unbinder {
  private WOYMAdapter.WOYMBodyscale target;

  /**
   * Kept with textWatcher because removeTextChangedListener needs the same view and listener
   * object that were registered, and target.textEdit is set to null before removal.
   */
  private View textView;

  private TextWatcher textWatcher;

  public WOYMAdapter$WOYMBodyscale_ViewBinding(final WOYMAdapter.WOYMBodyscale target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_descr, "field 'textEdit' and method 'onRecipeChanged'");
    target.textEdit = Utils.castView(view, R.id.text_descr, "field 'textEdit'", AppCompatEditText.class);
    textView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged reports. castParam passes the Editable on as a CharSequence, so
        // the holder gets the whole current text, not just the changed range.
        target.onRecipeChanged(Utils.castParam(editable, "afterTextChanged", 0, "onRecipeChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMBodyscale target = this.target;
    // Setting target to null below marks the bindings as cleared, so a second unbind fails here
    // before it touches views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEdit = null;

    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;
  }
}
