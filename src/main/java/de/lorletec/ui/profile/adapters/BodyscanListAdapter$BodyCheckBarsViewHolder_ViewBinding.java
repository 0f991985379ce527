/*
 * Wires a bar-chart view holder to its item layout. The constructor looks up the title, date, bar
 * chart and five legend/value text pairs, assigns them to the holder, and sends taps on the info
 * view to the holder's onInfoClick. unbind nulls every one of those fields and detaches the
 * listener, so neither object keeps the item's views; it must follow the constructor and run only
 * once.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import de.sportcenter.R;

public class BodyscanListAdapter$BodyCheckBarsViewHolder_ViewBinding implements Unbinder {
  private BodyscanListAdapter.BodyCheckBarsViewHolder target;

  private View clickView;

  public BodyscanListAdapter$BodyCheckBarsViewHolder_ViewBinding(
      final BodyscanListAdapter.BodyCheckBarsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or names a view of another
    // type, so the item layout must contain every view bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.legend_1 = Utils.findRequiredViewAsType(source, R.id.legend_1, "field 'legend_1'", TextView.class);
    target.legend_2 = Utils.findRequiredViewAsType(source, R.id.legend_2, "field 'legend_2'", TextView.class);
    target.legend_3 = Utils.findRequiredViewAsType(source, R.id.legend_3, "field 'legend_3'", TextView.class);
    target.legend_4 = Utils.findRequiredViewAsType(source, R.id.legend_4, "field 'legend_4'", TextView.class);
    target.legend_5 = Utils.findRequiredViewAsType(source, R.id.legend_5, "field 'legend_5'", TextView.class);
    target.value_1 = Utils.findRequiredViewAsType(source, R.id.value_1, "field 'value_1'", TextView.class);
    target.value_2 = Utils.findRequiredViewAsType(source, R.id.value_2, "field 'value_2'", TextView.class);
    target.value_3 = Utils.findRequiredViewAsType(source, R.id.value_3, "field 'value_3'", TextView.class);
    target.value_4 = Utils.findRequiredViewAsType(source, R.id.value_4, "field 'value_4'", TextView.class);
    target.value_5 = Utils.findRequiredViewAsType(source, R.id.value_5, "field 'value_5'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls onInfoClick once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BodyscanListAdapter.BodyCheckBarsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double release is reported rather
    // than passing unnoticed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.date = null;
    target.chart = null;
    target.legend_1 = null;
    target.legend_2 = null;
    target.legend_3 = null;
    target.legend_4 = null;
    target.legend_5 = null;
    target.value_1 = null;
    target.value_2 = null;
    target.value_3 = null;
    target.value_4 = null;
    target.value_5 = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
