/*
 * Connects a CFBlockLivestreamsRegular to its views. The constructor looks up the wrapper, two
 * RecyclerViews, the progress bar and the see-all text under the source view, stores them in the
 * block's fields and sends see-all clicks to onSeeAllClick. unbind undoes all of it and works once
 * per binding; a second call throws.
 */
package de.lorletec.ui.companyfitness;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CFBlockLivestreamsRegular_ViewBinding implements Unbinder {
  private CFBlockLivestreamsRegular target;

  /**
   * Kept apart from target.see_all so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View seeAllView;

  public CFBlockLivestreamsRegular_ViewBinding(final CFBlockLivestreamsRegular target,
      View source) {
    this.target = target;

    View view;
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.livestreams_wrapper, "field 'wrapper'", ViewGroup.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.livestreams_categories, "field 'categories'", RecyclerView.class);
    target.itemsRV = Utils.findRequiredViewAsType(source, R.id.livestreams_items, "field 'itemsRV'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.livestreams_progress, "field 'progress'", ProgressBar.class);
    // One lookup serves both the see_all field and the click listener. A missing id throws with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.livestreams_see_all, "field 'see_all' and method 'onSeeAllClick'");
    target.see_all = Utils.castView(view, R.id.livestreams_see_all, "field 'see_all'", TextView.class);
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    CFBlockLivestreamsRegular target = this.target;
    // Clearing target before anything else makes a repeated call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapper = null;
    target.categories = null;
    target.itemsRV = null;
    target.progress = null;
    target.see_all = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
