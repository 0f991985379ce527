/*
 * Binds a WOYMAdapter.WOYMRecipe holder. After the base WOYMView binding, it stores the recipe
 * EditText and watches it, so each finished edit calls target.onRecipeChanged with the full text.
 * The time spinner is stored without a listener. unbind clears both fields, removes the watcher
 * from the saved view and then calls super.unbind, so one call releases this holder's views and
 * the shared ones.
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

public class WOYMAdapter$WOYMRecipe_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMRecipe target;

  /**
   * Saved copy of the recipe view. unbind uses it after target.recipe has been set to null.
   */
  private View recipeView;

  private TextWatcher recipeWatcher;

  public WOYMAdapter$WOYMRecipe_ViewBinding(final WOYMAdapter.WOYMRecipe target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recipe, "field 'recipe' and method 'onRecipeChanged'");
    target.recipe = Utils.castView(view, R.id.recipe, "field 'recipe'", EditText.class);
    recipeView = view;
    recipeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onRecipeChanged(Utils.castParam(editable, "afterTextChanged", 0, "onRecipeChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(recipeWatcher);
    // Spinner selections are not watched here, so any listener on time has to be set by the holder
    // itself.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", Spinner.class);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMRecipe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipe = null;
    target.time = null;

    ((TextView) recipeView).removeTextChangedListener(recipeWatcher);
    recipeWatcher = null;
    recipeView = null;

    super.unbind();
  }
}
