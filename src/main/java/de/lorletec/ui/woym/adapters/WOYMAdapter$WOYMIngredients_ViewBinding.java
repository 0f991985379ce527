/*
 * Binds a WOYMAdapter.WOYMIngredients holder with two watched edit fields. After the base WOYMView
 * binding, it finds the ingredients and nutrition_values EditTexts and gives each its own watcher.
 * These send finished edits to onIngredientsChanged and onNutritionChanged. Each view is kept with
 * its watcher so unbind can remove exactly the listener it added, before super.unbind releases the
 * shared views.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMIngredients_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMIngredients target;

  /**
   * Paired with ingredientsWatcher. The two fields never share a watcher, so each handler only
   * sees text from its own field.
   */
  private View ingredientsView;

  private TextWatcher ingredientsWatcher;

  private View nutritionView;

  private TextWatcher nutritionWatcher;

  public WOYMAdapter$WOYMIngredients_ViewBinding(final WOYMAdapter.WOYMIngredients target,
      View source) {
    super(target, source);
    this.target = target;

    // The same variable is used for both lookups. The first view is saved in ingredientsView
    // before the variable is overwritten with the nutrition view.
    View view;
    view = Utils.findRequiredView(source, R.id.ingredients, "field 'ingredients' and method 'onIngredientsChanged'");
    target.ingredients = Utils.castView(view, R.id.ingredients, "field 'ingredients'", EditText.class);
    ingredientsView = view;
    ingredientsWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // This runs after every change to the field, including setText calls from code, and each
        // time the holder gets the whole current text.
        target.onIngredientsChanged(Utils.castParam(editable, "afterTextChanged", 0, "onIngredientsChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(ingredientsWatcher);
    view = Utils.findRequiredView(source, R.id.nutrition_values, "field 'nutrition_values' and method 'onNutritionChanged'");
    target.nutrition_values = Utils.castView(view, R.id.nutrition_values, "field 'nutrition_values'", EditText.class);
    nutritionView = view;
    nutritionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // This works like the ingredients watcher, but it reads only nutrition_values, so editing
        // one field never triggers the other field's handler.
        target.onNutritionChanged(Utils.castParam(editable, "afterTextChanged", 0, "onNutritionChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(nutritionWatcher);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMIngredients target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding is marked as unbound before any view is touched.
    this.target = null;

    target.ingredients = null;
    target.nutrition_values = null;

    ((TextView) ingredientsView).removeTextChangedListener(ingredientsWatcher);
    ingredientsWatcher = null;
    ingredientsView = null;
    ((TextView) nutritionView).removeTextChangedListener(nutritionWatcher);
    nutritionWatcher = null;
    nutritionView = null;

    super.unbind();
  }
}
