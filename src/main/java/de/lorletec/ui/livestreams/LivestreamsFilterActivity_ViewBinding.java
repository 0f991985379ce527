/*
 * Binds LivestreamsFilterActivity's toolbar, category list, duration and type spinners, name field
 * and apply button from a source view. Clicks on apply and reset are routed to onApplyClick and
 * onResetClick. The constructor first lets BaseProgressActivity_ViewBinding bind its own views.
 * unbind reverses every assignment, removes both listeners and then delegates to the superclass.
 * Calling unbind twice throws IllegalStateException because target is already null.
 */
package de.lorletec.ui.livestreams;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class LivestreamsFilterActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private LivestreamsFilterActivity target;

  private View applyView;

  private View resetView;

  public LivestreamsFilterActivity_ViewBinding(final LivestreamsFilterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categories_title = Utils.findRequiredView(source, R.id.categories_title, "field 'categories_title'");
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
    target.min_time = Utils.findRequiredViewAsType(source, R.id.min_time, "field 'min_time'", Spinner.class);
    target.max_time = Utils.findRequiredViewAsType(source, R.id.max_time, "field 'max_time'", Spinner.class);
    target.min_time_title = Utils.findRequiredViewAsType(source, R.id.min_time_title, "field 'min_time_title'", TextView.class);
    target.max_time_title = Utils.findRequiredViewAsType(source, R.id.max_time_title, "field 'max_time_title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The apply view is both a field and a click source, so one lookup serves both, with a cast to
    // Button for the field.
    View view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onApplyClick'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", Button.class);
    applyView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap triggers a single apply
    // and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    // The reset view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    LivestreamsFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.categories_title = null;
    target.categories = null;
    target.min_time = null;
    target.max_time = null;
    target.min_time_title = null;
    target.max_time_title = null;
    target.type = null;
    target.name = null;
    target.apply = null;

    // Removing the listeners stops the apply and reset views from calling into the activity after
    // unbind.
    applyView.setOnClickListener(null);
    applyView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
