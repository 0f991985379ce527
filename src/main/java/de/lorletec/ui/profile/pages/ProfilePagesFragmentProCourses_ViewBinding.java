/*
 * Binds the course page's tab bar and pager fields to their views after the base binding has run,
 * and clears them on unbind before calling the base. Both views are required, so a layout missing
 * either id throws; unbinding twice throws because target is then null.
 */
package de.lorletec.ui.profile.pages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class ProfilePagesFragmentProCourses_ViewBinding extends ProfilePagesFragmentBase_ViewBinding {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private ProfilePagesFragmentProCourses target;

    public ProfilePagesFragmentProCourses_ViewBinding(ProfilePagesFragmentProCourses target, View source) {
        super(target, source);

        this.target = target;

        target.kursplanTabs = Utils.findRequiredViewAsType(source, R.id.kursplan_tabs, "field 'kursplanTabs'", TabLayout.class);
        target.kursplanPager = Utils.findRequiredViewAsType(source, R.id.kursplan_pager, "field 'kursplanPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProfilePagesFragmentProCourses target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.kursplanTabs = null;
        target.kursplanPager = null;

        super.unbind();
    }
}
