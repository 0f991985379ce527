/*
 * ButterKnife binding for SelectPoiActivity: the constructor looks up views in the given root,
 * assigns them to the activity's fields and wires the three hour views to their click handlers,
 * and unbind undoes this. The toolbar, list and text field are required, while the hour label,
 * layout and hour views may be absent from the layout.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class SelectPoiActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private SelectPoiActivity target;

  /**
   * Kept only to detach the click listener in unbind; null when the view is missing.
   */
  private View selectHour1View;

  private View selectHour2View;

  private View selectHour3View;

  public SelectPoiActivity_ViewBinding(SelectPoiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainListRV = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainListRV'", RecyclerView.class);
    target.selectHourLabel = Utils.findOptionalViewAsType(source, R.id.select_hour_label, "field 'selectHourLabel'", TextView.class);
    target.selectHourLayout = Utils.findOptionalViewAsType(source, R.id.select_hour_layout, "field 'selectHourLayout'", LinearLayout.class);
    View view;
    // The hour views are looked up directly, so a missing view leaves the field null and sets no
    // listener.
    view = source.findViewById(R.id.select_hour_1);
    target.selectHour1 = Utils.castView(view, R.id.select_hour_1, "field 'selectHour1'", TextView.class);
    if (view != null) {
      selectHour1View = view;
      // The debouncing listener drops rapid repeat taps, so finishWithPoi is not triggered twice
      // by one double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSelectHour1Click();
        }
      });
    }
    view = source.findViewById(R.id.select_hour_2);
    target.selectHour2 = Utils.castView(view, R.id.select_hour_2, "field 'selectHour2'", TextView.class);
    if (view != null) {
      selectHour2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSelectHour2Click();
        }
      });
    }
    view = source.findViewById(R.id.select_hour_3);
    target.selectHour3 = Utils.castView(view, R.id.select_hour_3, "field 'selectHour3'", TextView.class);
    if (view != null) {
      selectHour3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSelectHour3Click();
        }
      });
    }
    target.poi = Utils.findRequiredViewAsType(source, R.id.poi, "field 'poi'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectPoiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainListRV = null;
    target.selectHourLabel = null;
    target.selectHourLayout = null;
    target.selectHour1 = null;
    target.selectHour2 = null;
    target.selectHour3 = null;
    target.poi = null;

    // Listeners are removed so these views no longer reference the activity.
    if (selectHour1View != null) {
      selectHour1View.setOnClickListener(null);
      selectHour1View = null;
    }
    if (selectHour2View != null) {
      selectHour2View.setOnClickListener(null);
      selectHour2View = null;
    }
    if (selectHour3View != null) {
      selectHour3View.setOnClickListener(null);
      selectHour3View = null;
    }

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
