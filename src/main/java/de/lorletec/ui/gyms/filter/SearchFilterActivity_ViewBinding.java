/*
 * Binds the SearchFilterActivity's toolbar, name field, radius spinner and two lists, on top of
 * the views the BaseProgressActivity_ViewBinding superclass binds. It also routes the reset and ok
 * buttons to onResetClick and onApplyClick. Each lookup is by id in source and throws, naming the
 * field or method, when the view is missing or has another type. unbind clears this class's fields
 * and listeners first and only then lets the superclass clear its own.
 */
package de.lorletec.ui.gyms.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class SearchFilterActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private SearchFilterActivity target;

  private View onResetClickView;

  private View onApplyClickView;

  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    // The superclass binds its views before this class touches the target, so the two sets of
    // fields are filled in a fixed order.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.studioName = Utils.findRequiredViewAsType(source, R.id.studio_name, "field 'studioName'", EditText.class);
    target.radius = Utils.findRequiredViewAsType(source, R.id.radius, "field 'radius'", Spinner.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
    target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", RecyclerView.class);
    // The reset and ok views are kept in fields only so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    onResetClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again, so a quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onApplyClick'");
    onApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.studioName = null;
    target.radius = null;
    target.categories = null;
    target.services = null;

    // The listeners capture the target, so removing them stops a view that outlives the activity
    // from still holding it.
    onResetClickView.setOnClickListener(null);
    onResetClickView = null;

    onApplyClickView.setOnClickListener(null);
    onApplyClickView = null;

    super.unbind();
  }
}
