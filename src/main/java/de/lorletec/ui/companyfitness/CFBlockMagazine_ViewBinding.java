/*
 * Connects a CFBlockMagazine to its views. The constructor finds the wrapper, the category and
 * item RecyclerViews, the progress bar and the see-all text under the source view and stores them
 * in the block's fields. It also sends see-all clicks to onSeeAllClick. unbind nulls those fields
 * and removes the listener; a second call throws.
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

public class CFBlockMagazine_ViewBinding implements Unbinder {
  private CFBlockMagazine target;

  /**
   * Held on its own so the listener can be detached after target.see_all has been cleared.
   */
  private View seeAllView;

  public CFBlockMagazine_ViewBinding(final CFBlockMagazine target, View source) {
    this.target = target;

    View view;
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.magazine_wrapper, "field 'wrapper'", ViewGroup.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.magazine_categories, "field 'categories'", RecyclerView.class);
    target.itemsRV = Utils.findRequiredViewAsType(source, R.id.magazine_items, "field 'itemsRV'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.magazine_progress, "field 'progress'", ProgressBar.class);
    // A single lookup feeds both the field and the click handler. An absent id throws, naming
    // both.
    view = Utils.findRequiredView(source, R.id.magazine_see_all, "field 'see_all' and method 'onSeeAllClick'");
    target.see_all = Utils.castView(view, R.id.magazine_see_all, "field 'see_all'", TextView.class);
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
    CFBlockMagazine target = this.target;
    // Clearing target before anything else makes a second unbind stop here.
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
