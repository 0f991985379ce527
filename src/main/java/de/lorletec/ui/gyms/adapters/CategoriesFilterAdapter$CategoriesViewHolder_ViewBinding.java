/*
 * Binds the required title TextView of a CategoriesFilterAdapter row holder, failing at bind time
 * if the layout lacks it, and clears the field on unbind. A second unbind throws
 * IllegalStateException.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CategoriesFilterAdapter$CategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoriesFilterAdapter.CategoriesViewHolder target;

  public CategoriesFilterAdapter$CategoriesViewHolder_ViewBinding(
      CategoriesFilterAdapter.CategoriesViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesFilterAdapter.CategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
