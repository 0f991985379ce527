/*
 * Maps the image, title and date views of one list row onto a WodsViewHolder, and each lookup
 * requires its id to exist in the row layout. Unbinding nulls all three fields.
 */
package de.lorletec.ui.wod.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WodsListAdapter$WodsViewHolder_ViewBinding implements Unbinder {
  private WodsListAdapter.WodsViewHolder holder;

  public WodsListAdapter$WodsViewHolder_ViewBinding(WodsListAdapter.WodsViewHolder holder, View source) {
    this.holder = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    WodsListAdapter.WodsViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared before the fields.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.image = null;
    holder.title = null;
    holder.date = null;
  }
}
