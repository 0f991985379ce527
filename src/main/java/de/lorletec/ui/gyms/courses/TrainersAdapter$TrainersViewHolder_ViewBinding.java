/*
 * ButterKnife binding for TrainersAdapter.TrainersViewHolder. It finds the avatar ImageView and
 * the name TextView in the row view and stores them in the holder, throwing if either is missing;
 * unbind nulls both fields.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainersAdapter$TrainersViewHolder_ViewBinding implements Unbinder {
  private TrainersAdapter.TrainersViewHolder target;

  public TrainersAdapter$TrainersViewHolder_ViewBinding(TrainersAdapter.TrainersViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainersAdapter.TrainersViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
