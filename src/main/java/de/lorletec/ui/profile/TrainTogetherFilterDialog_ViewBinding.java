/*
 * Binds the dialog's views and click handlers to the inflated layout and undoes both on unbind.
 * The constructor looks up each required view by id, stores gender, apply, city, studio and sport
 * in the dialog's fields, and routes apply, reset and close clicks to the dialog's methods through
 * debouncing listeners that drop rapid repeat clicks. The clickable views are kept so unbind can
 * remove their listeners.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainTogetherFilterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as spent.
   */
  private TrainTogetherFilterDialog target;

  /**
   * Apply, reset and close views are kept only so unbind can detach their listeners; reset and
   * close have no field in the dialog.
   */
  private View applyView;

  private View resetView;

  private View closeView;

  public TrainTogetherFilterDialog_ViewBinding(final TrainTogetherFilterDialog target,
                                               View source) {
    this.target = target;

    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", Spinner.class);
    View ab_apply;
    // Apply is looked up as a plain view first because it serves both a field, through the cast,
    // and a click handler.
    ab_apply = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onApplyClick'");
    target.apply = Utils.castView(ab_apply, R.id.apply, "field 'apply'", Button.class);
    applyView = ab_apply;
    ab_apply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", AutoCompleteTextView.class);
    target.studio = Utils.findRequiredViewAsType(source, R.id.studio, "field 'studio'", AutoCompleteTextView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", EditText.class);
    View ab_reset;
    ab_reset = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    resetView = ab_reset;
    ab_reset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    View ab_close;
    ab_close = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = ab_close;
    ab_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainTogetherFilterDialog target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.gender = null;
    target.apply = null;
    target.city = null;
    target.studio = null;
    target.sport = null;

    applyView.setOnClickListener(null);
    applyView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
