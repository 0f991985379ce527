/*
 * Binds LocationsFragment's views after the base class binding and routes clicks on the POI card,
 * map, list, search and filter views to the fragment's handlers. Required views go through
 * Utils.findRequiredView. The map, list, search button, categories, filter text and search field
 * may be absent. Each click goes through a DebouncingOnClickListener. unbind clears every field it
 * set and detaches the listeners it attached, then unbinds the base class; a second call throws.
 */
package de.lorletec.ui.gyms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.TextViewTintDrawable;
import de.sportcenter.R;

public class LocationsFragment_ViewBinding extends BaseLocationsFragment_ViewBinding {
  /**
   * Nulled by unbind, so a null value marks the bindings as already released.
   */
  private LocationsFragment target;

  /**
   * Kept so unbind can remove the listeners. The map, list and search button fields stay null when
   * those views are absent.
   */
  private View viewPoiCard;

  private View viewMap;

  private View viewSearchButton;

  private View viewFilter;

  private View viewList;

  @UiThread
  public LocationsFragment_ViewBinding(final LocationsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.poi_card, "field 'poiCard' and method 'onLocationClick'");
    target.poiCard = view;
    viewPoiCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.poiLogo = Utils.findRequiredViewAsType(source, R.id.image, "field 'poiLogo'", ImageView.class);
    target.poiTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'poiTitle'", TextView.class);
    target.poiRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'poiRate'", TextViewTintDrawable.class);
    target.bottomButtons = Utils.findRequiredViewAsType(source, R.id.bottom_buttons, "field 'bottomButtons'", ViewGroup.class);
    target.avatarsRv = Utils.findRequiredViewAsType(source, R.id.avatars, "field 'avatarsRv'", RecyclerView.class);
    target.categoriesRv = Utils.findOptionalViewAsType(source, R.id.categories, "field 'categoriesRv'", RecyclerView.class);
    target.avatars_frame = Utils.findRequiredViewAsType(source, R.id.avatars_frame, "field 'avatars_frame'", ViewGroup.class);
    target.filterText = Utils.findOptionalViewAsType(source, R.id.filter_text, "field 'filterText'", TextViewTintDrawable.class);
    target.search_field = Utils.findOptionalViewAsType(source, R.id.search_field, "field 'search_field'", EditText.class);
    // Looked up with findViewById rather than the required lookup, so the listener is attached
    // only when the layout contains the view.
    view = source.findViewById(R.id.map);
    target.map = Utils.castView(view, R.id.map, "field 'map'", TextView.class);
    if (view != null) {
      viewMap = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMapClick();
        }
      });
    }
    view = source.findViewById(R.id.list);
    target.list = Utils.castView(view, R.id.list, "field 'list'", TextView.class);
    if (view != null) {
      viewList = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onListClick();
        }
      });
    }
    // The search button is not stored on the fragment; it only gets a click listener.
    view = source.findViewById(R.id.search_button);
    if (view != null) {
      viewSearchButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchClick();
        }
      });
    }
    // The filter view is required only for its click handler and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationsFragment target = this.target;
    // Guards against a second unbind, since the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adBanner = null;
    target.poiCard = null;
    target.poiLogo = null;
    target.poiTitle = null;
    target.poiRate = null;
    target.bottomButtons = null;
    target.avatarsRv = null;
    target.categoriesRv = null;
    target.avatars_frame = null;
    target.filterText = null;
    target.search_field = null;
    target.map = null;
    target.list = null;

    // The POI card and filter listeners are removed without checks because both views were
    // required at bind time; the optional ones are checked first.
    viewPoiCard.setOnClickListener(null);
    viewPoiCard = null;
    if (viewMap != null) {
      viewMap.setOnClickListener(null);
      viewMap = null;
    }
    if (viewList != null) {
      viewList.setOnClickListener(null);
      viewList = null;
    }
    if (viewSearchButton != null) {
      viewSearchButton.setOnClickListener(null);
      viewSearchButton = null;
    }
    viewFilter.setOnClickListener(null);
    viewFilter = null;

    // The base bindings are released last, after this subclass's fields.
    super.unbind();
  }
}
