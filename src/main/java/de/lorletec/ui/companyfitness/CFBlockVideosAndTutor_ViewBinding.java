/*
 * Connects a CFBlockVideosAndTutor to the views under a source view. It fills the wrapper,
 * categories, itemsRV, progress and see_all fields, and sends see-all clicks through a
 * DebouncingOnClickListener to onSeeAllClick. unbind nulls those fields and detaches the listener.
 * It may run only once per binding, because a second call throws IllegalStateException.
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

public class CFBlockVideosAndTutor_ViewBinding implements Unbinder {
  private CFBlockVideosAndTutor target;

  /**
   * Kept separately so unbind can remove the listener after the target's see_all field is nulled.
   */
  private View seeAllView;

  public CFBlockVideosAndTutor_ViewBinding(final CFBlockVideosAndTutor target, View source) {
    this.target = target;

    View view;
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.videos_wrapper, "field 'wrapper'", ViewGroup.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.videos_categories, "field 'categories'", RecyclerView.class);
    target.itemsRV = Utils.findRequiredViewAsType(source, R.id.videos_items, "field 'itemsRV'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.videos_progress, "field 'progress'", ProgressBar.class);
    // The same view becomes both the see_all field and the click source; a missing id throws.
    view = Utils.findRequiredView(source, R.id.videos_see_all, "field 'see_all' and method 'onSeeAllClick'");
    target.see_all = Utils.castView(view, R.id.videos_see_all, "field 'see_all'", TextView.class);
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
    CFBlockVideosAndTutor target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind fail at this
    // point.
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
