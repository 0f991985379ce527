/*
 * Binds GymCoursesTabFragment's tab strip and pager from its root view. A missing or mistyped view
 * makes the lookup throw. unbind clears both fields again and works only once.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class GymCoursesTabFragment_ViewBinding implements Unbinder {
    private GymCoursesTabFragment target;

    public GymCoursesTabFragment_ViewBinding(GymCoursesTabFragment target, View source) {
        this.target = target;

        target.kursplanTabs = Utils.findRequiredViewAsType(source, R.id.kursplan_tabs, "field 'kursplanTabs'", TabLayout.class);
        target.kursplanPager = Utils.findRequiredViewAsType(source, R.id.kursplan_pager, "field 'kursplanPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GymCoursesTabFragment target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kursplanTabs = null;
        target.kursplanPager = null;
    }
}
