/*
 * Binds MagazineDetailsActivity's own views and click handlers from a source view, on top of the
 * base class binding. The constructor first runs the superclass binding and then looks up each
 * required view by id and assigns it to the activity's fields. It also attaches click listeners to
 * the photo and video see-more buttons, which call the activity's handlers. unbind reverses this
 * by clearing the fields and listeners and then delegating to the superclass.
 */
package de.lorletec.ui.magazine;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.flavors.BaseDetailsActivity_ViewBinding;
import de.sportcenter.R;

public class MagazineDetailsActivity_ViewBinding extends BaseDetailsActivity_ViewBinding {
    /**
     * Holds the bound activity; null means unbind has already run.
     */
    private MagazineDetailsActivity target20;
  private View photosSeeMoreButton;
  private View videosSeeMoreButton;

  public MagazineDetailsActivity_ViewBinding(final MagazineDetailsActivity target, View source) {
    super(target, source);
    target20 = target;

    // findRequiredViewAsType fails when the id is missing or has another type; the description
    // string names the field in that error.
    target.like_share_wrapper = Utils.findRequiredViewAsType(source, R.id.like_share_wrapper, "field 'like_share_wrapper'", ViewGroup.class);
    target.rate_wrapper = Utils.findRequiredViewAsType(source, R.id.rate_wrapper, "field 'rate_wrapper'", ViewGroup.class);
    target.descriptionWeb = Utils.findRequiredViewAsType(source, R.id.description_web, "field 'descriptionWeb'", WebView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.recommended_list = Utils.findRequiredViewAsType(source, R.id.recommended_list, "field 'recommended_list'", RecyclerView.class);
    target.recommended_wrapper = Utils.findRequiredViewAsType(source, R.id.recommended_wrapper, "field 'recommended_wrapper'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.photos_see_more, "method 'onViewAllImagesClick'");
    // The button is kept so that unbind can remove its listener later.
    photosSeeMoreButton = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not open
    // the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllImagesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.videos_see_more, "method 'onViewAllVideosClick'");
    videosSeeMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllVideosClick();
      }
    });
  }

  @Override
  public void unbind() {
    MagazineDetailsActivity target = target20;
    // A second unbind throws, because target20 is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target20 = null;

    target.like_share_wrapper = null;
    target.rate_wrapper = null;
    target.descriptionWeb = null;
    target.date = null;
    target.recommended_list = null;
    target.recommended_wrapper = null;

    photosSeeMoreButton.setOnClickListener(null);
    photosSeeMoreButton = null;
    videosSeeMoreButton.setOnClickListener(null);
    videosSeeMoreButton = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
