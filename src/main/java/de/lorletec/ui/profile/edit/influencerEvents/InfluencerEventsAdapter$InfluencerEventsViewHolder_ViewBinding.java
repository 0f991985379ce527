/*
 * Connects an InfluencerEventsViewHolder to its row views. The constructor finds the image, title
 * and date views in the given root and stores them in the holder's fields, and unbind sets those
 * fields back to null. Each view is required and must have the expected type. unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class InfluencerEventsAdapter$InfluencerEventsViewHolder_ViewBinding implements Unbinder {
  private InfluencerEventsAdapter.InfluencerEventsViewHolder target;

  public InfluencerEventsAdapter$InfluencerEventsViewHolder_ViewBinding(
      InfluencerEventsAdapter.InfluencerEventsViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    InfluencerEventsAdapter.InfluencerEventsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above
    // instead of running twice.
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
  }
}
