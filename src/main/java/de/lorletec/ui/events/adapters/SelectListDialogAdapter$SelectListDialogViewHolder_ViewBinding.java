/*
 * Binds the dialog row's title text view into its holder. findRequiredViewAsType throws if the
 * view is missing or not a TextView, and unbind clears the field once, throwing on a second call.
 */
package de.lorletec.ui.events.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SelectListDialogAdapter$SelectListDialogViewHolder_ViewBinding implements Unbinder {
  private SelectListDialogAdapter.SelectListDialogViewHolder target;

  public SelectListDialogAdapter$SelectListDialogViewHolder_ViewBinding(
      SelectListDialogAdapter.SelectListDialogViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectListDialogAdapter.SelectListDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
		 this.target = null;
		
		target.title = null;
  }
}
