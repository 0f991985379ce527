/*
 * Connects a score view holder to the views inside its item layout, and later clears that link.
 * The constructor fills the holder's progress bar and two text fields, then sends taps on the info
 * view to the holder's click method. unbind undoes both steps and may run only once per binding; a
 * second call throws.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodycheckListAdapter$BodyCheckScoreViewHolder_ViewBinding implements Unbinder {
  private BodycheckListAdapter.BodyCheckScoreViewHolder target;

  private View clickView;

  public BodycheckListAdapter$BodyCheckScoreViewHolder_ViewBinding(final BodycheckListAdapter.BodyCheckScoreViewHolder target,
      View source) {
    this.target = target;

    target.hs_progress = Utils.findRequiredViewAsType(source, R.id.hs_progress, "field 'hs_progress'", ProgressBar.class);
    // The health_score field is looked up under the title id, so the item layout must contain a
    // TextView with that id.
    target.health_score = Utils.findRequiredViewAsType(source, R.id.title, "field 'health_score'", TextView.class);
    target.hs_progress_val = Utils.findRequiredViewAsType(source, R.id.hs_progress_val, "field 'hs_progress_val'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.health_score_info, "method 'onHealth_score_infoClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealth_score_infoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BodycheckListAdapter.BodyCheckScoreViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hs_progress = null;
    target.health_score = null;
    target.hs_progress_val = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
