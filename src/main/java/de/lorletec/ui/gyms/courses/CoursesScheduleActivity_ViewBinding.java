/*
 * ButterKnife binding for CoursesScheduleActivity. The constructor looks up the toolbar, tab
 * layout and pager in the root view and stores them in the activity's fields, and it throws if a
 * view is missing or has another type. unbind sets those fields back to null.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class CoursesScheduleActivity_ViewBinding implements Unbinder {
  private CoursesScheduleActivity target;

  public CoursesScheduleActivity_ViewBinding(CoursesScheduleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.kursplanTabs = Utils.findRequiredViewAsType(source, R.id.kursplan_tabs, "field 'kursplanTabs'", TabLayout.class);
    target.kursplanPager = Utils.findRequiredViewAsType(source, R.id.kursplan_pager, "field 'kursplanPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CoursesScheduleActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.kursplanTabs = null;
    target.kursplanPager = null;
  }
}
