/*
 * Binds a WOYMAdapter.WOYMTrainingWorkoutPlan holder. The base WOYMView binding runs first. Then
 * the text_descr EditText is stored in target.text and watched, so each finished edit calls
 * target.onRecipeChanged with the current text. unbind sets the field to null, removes the watcher
 * through the saved view and calls super.unbind for the shared views.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMTrainingWorkoutPlan_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMTrainingWorkoutPlan target;

  private View textView;

  private TextWatcher textWatcher;

  public WOYMAdapter$WOYMTrainingWorkoutPlan_ViewBinding(final WOYMAdapter.WOYMTrainingWorkoutPlan target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // The view is looked up by text_descr but stored in a field named text. It feeds
    // onRecipeChanged, the same handler name used by the recipe and bodyscale bindings.
    view = Utils.findRequiredView(source, R.id.text_descr, "field 'text' and method 'onRecipeChanged'");
    target.text = Utils.castView(view, R.id.text_descr, "field 'text'", EditText.class);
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
        // The handler gets the Editable as a CharSequence holding the whole text after the change.
        target.onRecipeChanged(Utils.castParam(editable, "afterTextChanged", 0, "onRecipeChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMTrainingWorkoutPlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before removeTextChangedListener could run on a textView that
    // is already null.
    this.target = null;

    target.text = null;

    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;

    super.unbind();
  }
}
