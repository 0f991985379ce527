/*
 * Binds LivestreamsFragment's views from its layout onto the fragment's fields. These are the
 * root, the livestreams, on_demand and schedule labels, three dividers, the search button, the
 * swipe refresh layout, three RecyclerViews for months, days and list, and the kursplan tabs,
 * pager and courses frame. Four of these views also get debounced click listeners that call the
 * matching fragment method, and their references are held so unbind can remove those listeners.
 * Unlike the activity bindings, this class implements Unbinder directly and has no superclass to
 * delegate to. unbind may run once; a second call throws IllegalStateException.
 */
package de.lorletec.ui.livestreams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class LivestreamsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private LivestreamsFragment target;

  private View livestreamsView;

  private View onDemandView;

  private View scheduleView;

  private View searchButtonView;

  public LivestreamsFragment_ViewBinding(final LivestreamsFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    // The livestreams view is both a TextView field and a click source, so it is looked up once
    // and cast for the field.
    View view = Utils.findRequiredView(source, R.id.livestreams, "field 'livestreams' and method 'onLivestreamsClick'");
    target.livestreams = Utils.castView(view, R.id.livestreams, "field 'livestreams'", TextView.class);
    livestreamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLivestreamsClick();
      }
    });
    target.no_livestreams = Utils.findRequiredViewAsType(source, R.id.no_livestreams, "field 'no_livestreams'", TextView.class);
    // Clicks on the on_demand view call onProgramsClick.
    view = Utils.findRequiredView(source, R.id.on_demand, "field 'on_demand' and method 'onProgramsClick'");
    target.on_demand = Utils.castView(view, R.id.on_demand, "field 'on_demand'", TextView.class);
    onDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgramsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule, "field 'schedule' and method 'onOnScheduleClick'");
    target.schedule = Utils.castView(view, R.id.schedule, "field 'schedule'", TextView.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnScheduleClick();
      }
    });
    target.div1 = Utils.findRequiredView(source, R.id.div1, "field 'div1'");
    target.div2 = Utils.findRequiredView(source, R.id.div2, "field 'div2'");
    target.div3 = Utils.findRequiredView(source, R.id.div3, "field 'div3'");
    // search_button is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'search_button' and method 'onSearchClick'");
    target.search_button = view;
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // The remaining views are fields only and get no click handlers.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.monthsRv = Utils.findRequiredViewAsType(source, R.id.months, "field 'monthsRv'", RecyclerView.class);
    target.daysRv = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysRv'", RecyclerView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRv'", RecyclerView.class);
    target.kursplanTabs = Utils.findRequiredViewAsType(source, R.id.kursplan_tabs, "field 'kursplanTabs'", TabLayout.class);
    target.kursplanPager = Utils.findRequiredViewAsType(source, R.id.kursplan_pager, "field 'kursplanPager'", ViewPager.class);
    target.courses_frame = Utils.findRequiredViewAsType(source, R.id.courses_frame, "field 'courses_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivestreamsFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.livestreams = null;
    target.no_livestreams = null;
    target.on_demand = null;
    target.schedule = null;
    target.div1 = null;
    target.div2 = null;
    target.div3 = null;
    target.search_button = null;
    target.swipe_refresh = null;
    target.monthsRv = null;
    target.daysRv = null;
    target.listRv = null;
    target.kursplanTabs = null;
    target.kursplanPager = null;
    target.courses_frame = null;

    // Removing the four listeners stops the views from calling into the fragment after unbind; no
    // superclass unbind follows.
    livestreamsView.setOnClickListener(null);
    livestreamsView = null;
    onDemandView.setOnClickListener(null);
    onDemandView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
