/*
 * Binds the overall-score view holder, whose layout may contain only some of its views. A human
 * image, a title, a pie chart, a bar layout and nine value/legend pairs are looked up under ids
 * prefixed with overall, and each absent view leaves its holder field null. Only the info view is
 * required, and its taps call onInfoClick on the holder. unbind, allowed once, nulls all these
 * fields and detaches the listener.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.lorletec.common.views.BarProgressLayout;
import de.lorletec.common.views.TextViewTintDrawable;
import de.sportcenter.R;

public class BodyscanListAdapter$BodyscanIqViewHolder_ViewBinding implements Unbinder {
  private BodyscanListAdapter.BodyscanIqViewHolder target;

  private View clickView;

  public BodyscanListAdapter$BodyscanIqViewHolder_ViewBinding(
      final BodyscanListAdapter.BodyscanIqViewHolder target, View source) {
    this.target = target;

    // These lookups use Utils.findOptionalViewAsType while the other bindings use
    // Utils.findRequiredViewAsType, so the views here may be missing from the layout.
    target.human = Utils.findOptionalViewAsType(source, R.id.human, "field 'human'", AppCompatImageView.class);
    // The holder's field names drop the overall_ prefix of the ids: title comes from
    // overall_title, chart from overall_chart, and so on through overall_legend_9.
    target.title = Utils.findOptionalViewAsType(source, R.id.overall_title, "field 'title'", TextView.class);
    // An optional lookup still throws if a view with this id exists but is not of the requested
    // class, for example a BarChart under overall_chart. Only a missing id yields null.
    target.chart = Utils.findOptionalViewAsType(source, R.id.overall_chart, "field 'chart'", PieChart.class);
    target.bars = Utils.findOptionalViewAsType(source, R.id.overall_bars, "field 'bars'", BarProgressLayout.class);
    // Holder code that reads any of these fields must check for null, since a layout variant
    // without, say, overall_value_7 leaves value_7 null.
    target.value_1 = Utils.findOptionalViewAsType(source, R.id.overall_value_1, "field 'value_1'", TextView.class);
    target.value_2 = Utils.findOptionalViewAsType(source, R.id.overall_value_2, "field 'value_2'", TextView.class);
    target.value_3 = Utils.findOptionalViewAsType(source, R.id.overall_value_3, "field 'value_3'", TextView.class);
    target.value_4 = Utils.findOptionalViewAsType(source, R.id.overall_value_4, "field 'value_4'", TextView.class);
    target.value_5 = Utils.findOptionalViewAsType(source, R.id.overall_value_5, "field 'value_5'", TextView.class);
    target.value_6 = Utils.findOptionalViewAsType(source, R.id.overall_value_6, "field 'value_6'", TextView.class);
    target.value_7 = Utils.findOptionalViewAsType(source, R.id.overall_value_7, "field 'value_7'", TextView.class);
    target.value_8 = Utils.findOptionalViewAsType(source, R.id.overall_value_8, "field 'value_8'", TextView.class);
    target.value_9 = Utils.findOptionalViewAsType(source, R.id.overall_value_9, "field 'value_9'", TextView.class);
    // The legends are TextViewTintDrawable views rather than plain TextViews, so each
    // overall_legend id present in the layout must use that class.
    target.legend_1 = Utils.findOptionalViewAsType(source, R.id.overall_legend_1, "field 'legend_1'", TextViewTintDrawable.class);
    target.legend_2 = Utils.findOptionalViewAsType(source, R.id.overall_legend_2, "field 'legend_2'", TextViewTintDrawable.class);
    target.legend_3 = Utils.findOptionalViewAsType(source, R.id.overall_legend_3, "field 'legend_3'", TextViewTintDrawable.class);
    target.legend_4 = Utils.findOptionalViewAsType(source, R.id.overall_legend_4, "field 'legend_4'", TextViewTintDrawable.class);
    target.legend_5 = Utils.findOptionalViewAsType(source, R.id.overall_legend_5, "field 'legend_5'", TextViewTintDrawable.class);
    target.legend_6 = Utils.findOptionalViewAsType(source, R.id.overall_legend_6, "field 'legend_6'", TextViewTintDrawable.class);
    target.legend_7 = Utils.findOptionalViewAsType(source, R.id.overall_legend_7, "field 'legend_7'", TextViewTintDrawable.class);
    target.legend_8 = Utils.findOptionalViewAsType(source, R.id.overall_legend_8, "field 'legend_8'", TextViewTintDrawable.class);
    target.legend_9 = Utils.findOptionalViewAsType(source, R.id.overall_legend_9, "field 'legend_9'", TextViewTintDrawable.class);
    // Unlike every view above, the info view is required, so a layout variant without it makes
    // this constructor throw.
    clickView = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BodyscanListAdapter.BodyscanIqViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling fields whose views were never found does no harm, so unbind needs no record of which
    // views the layout had.
    target.human = null;
    target.title = null;
    target.chart = null;
    target.bars = null;
    target.value_1 = null;
    target.value_2 = null;
    target.value_3 = null;
    target.value_4 = null;
    target.value_5 = null;
    target.value_6 = null;
    target.value_7 = null;
    target.value_8 = null;
    target.value_9 = null;
    target.legend_1 = null;
    target.legend_2 = null;
    target.legend_3 = null;
    target.legend_4 = null;
    target.legend_5 = null;
    target.legend_6 = null;
    target.legend_7 = null;
    target.legend_8 = null;
    target.legend_9 = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
