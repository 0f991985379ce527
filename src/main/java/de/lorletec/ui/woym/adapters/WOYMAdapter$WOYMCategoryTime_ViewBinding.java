/*
 * Binds a WOYMAdapter.WOYMCategoryTime holder. The base WOYMView binding runs first for the shared
 * views. This class then fills category, kcal and style, and watches kcal so each finished edit
 * calls target.onTextChanged with no argument. unbind clears its own fields and watcher, then
 * calls super.unbind, so one call releases both levels.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMCategoryTime_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  /**
   * This field is separate from the superclass's private target field, and each level sets its own
   * copy to null in unbind.
   */
  private WOYMAdapter.WOYMCategoryTime target;

  private View kcalView;

  private TextWatcher kcalWatcher;

  public WOYMAdapter$WOYMCategoryTime_ViewBinding(final WOYMAdapter.WOYMCategoryTime target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.kcal, "field 'kcal' and method 'onTextChanged'");
    target.kcal = Utils.castView(view, R.id.kcal, "field 'kcal'", EditText.class);
    kcalView = view;
    kcalWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The handler gets no text, so the holder must read target.kcal itself if it needs the
        // value.
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(kcalWatcher);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", Spinner.class);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMCategoryTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.kcal = null;
    target.style = null;

    ((TextView) kcalView).removeTextChangedListener(kcalWatcher);
    kcalWatcher = null;
    kcalView = null;

    // This call runs last, after this level has removed its watcher. On a second unbind, this
    // class's own null check throws before the superclass is reached.
    super.unbind();
  }
}
