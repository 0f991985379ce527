/*
 * Makes the label of a labeled row clickable: the base constructor binds label and description,
 * then a required lookup of the same label view attaches a debounced click listener that passes
 * the clicked view to the holder's onLabelClick. unbind detaches that listener before the base
 * unbind clears the shared fields.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$ButtonHolder_ViewBinding extends BasicEditListAdapter$LabeledViewHolder_ViewBinding {
  private BasicEditListAdapter.ButtonHolder holder2;

  private View labelView;

  public BasicEditListAdapter$ButtonHolder_ViewBinding(final BasicEditListAdapter.ButtonHolder holder2, View source) {
    super(holder2, source);
    this.holder2 = holder2;

    // Required here although the base binds label as optional, so a button row without a label
    // fails at construction.
    labelView = Utils.findRequiredView(source, R.id.label, "method 'onLabelClick'");
    labelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder2.onLabelClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (holder2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder2 = null;

    labelView.setOnClickListener(null);
    labelView = null;

    super.unbind();
  }
}
