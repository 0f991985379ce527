/*
 * Looks up the category row's image, title and favorite views and stores them in the holder's
 * fields, routing taps on the favorite icon to onFavoriteClick; unbind reverses all of it.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivestreamCategoryAdapter.ViewHolder target;

  private View favoriteView;

  public LivestreamCategoryAdapter$ViewHolder_ViewBinding(final LivestreamCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no view with this id, so the row layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClick'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
    // Kept so unbind can still detach the click listener after the holder's fields have been set
    // to null.
    favoriteView = view;
    // The debouncing listener drops a click that follows too quickly after one that was already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteClick();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LivestreamCategoryAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorite = null;
    target.image = null;
    target.title = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
