/*
 * Binds a category row's star, thumbnail and title views into the holder's fields and routes
 * clicks on the star to the holder's onFavoriteClick. unbind clears those fields and removes the
 * star's listener. unbind works once: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamsListAdapter$CategoriesViewHolder_ViewBinding implements Unbinder {
  private LivestreamsListAdapter.CategoriesViewHolder target;

  private View favoriteView;

  public LivestreamsListAdapter$CategoriesViewHolder_ViewBinding(
      final LivestreamsListAdapter.CategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    // The star view is looked up once and used for both the field and the click handler;
    // findRequiredView throws if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClick'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
    favoriteView = view;
    // Taps are passed through ButterKnife's debouncing listener before reaching onFavoriteClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClick();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LivestreamsListAdapter.CategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorite = null;
    target.image = null;
    target.title = null;

    // Removing the listener drops the anonymous listener's reference to the old holder.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
