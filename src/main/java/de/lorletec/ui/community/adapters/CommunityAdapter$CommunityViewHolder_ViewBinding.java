/*
 * Binds the single image view of a CommunityViewHolder by id and clears it on unbind; a second
 * unbind throws because target is already null, and a missing or mistyped image view fails the
 * constructor.
 */
package de.lorletec.ui.community.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CommunityAdapter$CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.CommunityViewHolder target;

  public CommunityAdapter$CommunityViewHolder_ViewBinding(CommunityAdapter.CommunityViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.CommunityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
