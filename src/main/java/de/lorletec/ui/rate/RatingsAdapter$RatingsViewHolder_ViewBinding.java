/*
 * Extends the stream item binding to also look up the rating bar and root0 group of a
 * RatingsAdapter holder by resource ID, and clears them again on unbind.
 */
package de.lorletec.ui.rate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.internal.Utils;

import de.lorletec.ui.comments.StreamsAdapter$StreamsViewHolder_ViewBinding;
import de.sportcenter.R;

public class RatingsAdapter$RatingsViewHolder_ViewBinding extends StreamsAdapter$StreamsViewHolder_ViewBinding {
  private RatingsAdapter.RatingsViewHolder target;

  public RatingsAdapter$RatingsViewHolder_ViewBinding(RatingsAdapter.RatingsViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.root0 = Utils.findRequiredViewAsType(source, R.id.root0, "field 'root0'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RatingsAdapter.RatingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.root0 = null;

    // Subclass fields are cleared first, then the parent releases the fields it bound; a repeated
    // call throws at the null check.
    super.unbind();
  }
}
