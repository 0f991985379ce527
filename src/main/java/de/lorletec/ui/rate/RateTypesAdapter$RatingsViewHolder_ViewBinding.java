/*
 * Looks up the title, rate and value views of a RateTypesAdapter row inside its item view by
 * resource ID and stores them in the holder's fields, and unbind clears those fields again.
 */
package de.lorletec.ui.rate;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class RateTypesAdapter$RatingsViewHolder_ViewBinding implements Unbinder {
  private RateTypesAdapter.RatingsViewHolder target;

  public RateTypesAdapter$RatingsViewHolder_ViewBinding(RateTypesAdapter.RatingsViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", RatingBar.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    RateTypesAdapter.RatingsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rate = null;
    target.value = null;
  }
}
