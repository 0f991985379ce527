/*
 * Base binding for the labeled row holders: it fills the optional label and description fields and
 * clears them on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditListAdapter$LabeledViewHolder_ViewBinding implements Unbinder {
  private BasicEditListAdapter.LabeledViewHolder holder;

  public BasicEditListAdapter$LabeledViewHolder_ViewBinding(BasicEditListAdapter.LabeledViewHolder holder, View source) {
    this.holder = holder;

    // Optional lookups leave a field null when the layout lacks the view, so rows without a label
    // or description still bind.
    holder.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
    holder.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicEditListAdapter.LabeledViewHolder holder = this.holder;
    // Reached at the end of every subclass unbind chain; a null holder means the bindings were
    // already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.label = null;
    holder.description = null;
  }
}
