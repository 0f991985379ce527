/*
 * Wires the magazine view holder's image, title and date fields to required views in the item
 * layout; unbind clears those fields again.
 */
package de.lorletec.ui.magazine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MagazineListPageAdapter$MagazineViewHolder_ViewBinding implements Unbinder {
  private MagazineListPageAdapter.MagazineViewHolder target;

  public MagazineListPageAdapter$MagazineViewHolder_ViewBinding(MagazineListPageAdapter.MagazineViewHolder target,
      View source) {
    this.target = target;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineListPageAdapter.MagazineViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call fails with IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.title = null;
    target.date = null;
  }
}
