/*
 * Binds a TrainingHistoricalDataViewHolder's date, descr, value and clear fields to the views with
 * those ids inside source, and wires their events back to the holder. The Utils lookups fail at
 * construction if a required view is missing. Date and value forward raw touch events and return
 * the holder's result, so the holder decides which events are consumed; clear uses a debouncing
 * click listener. unbind reverses all of this once.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainingHistoricalDataAdapter$TrainingHistoricalDataViewHolder_ViewBinding implements Unbinder {
  private TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder target;

  private View dateView;

  private View valueView;

  private View clearView;

  @SuppressLint("ClickableViewAccessibility")
  public TrainingHistoricalDataAdapter$TrainingHistoricalDataViewHolder_ViewBinding(TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDateClick(event);
      }
    });
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.value, "field 'value' and method 'onValueClick'");
    target.value = Utils.castView(view, R.id.value, "field 'value'", TextView.class);
    valueView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onValueClick(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClick'");
    target.clear = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.descr = null;
    target.value = null;
    target.clear = null;

    // Listeners are detached from the views as well as the references dropped, so the views no
    // longer call into the released holder.
    dateView.setOnTouchListener(null);
    dateView = null;
    valueView.setOnTouchListener(null);
    valueView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
