/*
 * Butter Knife binding that finds EventsFragment's views by id, stores them in the fragment's
 * fields, and connects the future, past and filter views to their click handlers. unbind clears
 * all of this, and may be called only once per binding.
 */
package de.lorletec.ui.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class EventsFragment_ViewBinding implements Unbinder {

    private EventsFragment target;

    private View filterView;
    private View pastView;
    private View futureView;

    public EventsFragment_ViewBinding(final EventsFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if no view has this id or if the view has the wrong type. The quoted
        // text names the field in that error message.
        target.tabsCategories = Utils.findRequiredViewAsType(source, R.id.tabs_cats, "field 'tabsCategories'", TabLayout.class);
        target.tabsMonths = Utils.findRequiredViewAsType(source, R.id.tabs_months, "field 'tabsMonths'", TabLayout.class);
        target.tabsDays = Utils.findRequiredViewAsType(source, R.id.tabs_days, "field 'tabsDays'", RecyclerView.class);
        target.mainPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mainPager'", ViewPager.class);
        // The description names both the field and the handler method, since this one view is used
        // for both.
        view = Utils.findRequiredView(source, R.id.future, "field 'future' and method 'onFutureClick'");
        target.future = Utils.castView(view, R.id.future, "field 'future'", TextView.class);
        // The view is kept here so that unbind can remove its click listener later.
        futureView = view;
        // Butter Knife's debouncing listener ignores clicks that come in quick succession, so the
        // handler does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFutureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onPastClick'");
        target.past = Utils.castView(view, R.id.past, "field 'past'", TextView.class);
        pastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPastClick();
            }
        });
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onFilterClick'");
        target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageButton.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick();
            }
        });
    }

    @Override
    public void unbind() {
        EventsFragment target = this.target;
        // A second call finds target already set to null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every view field to null so the fragment no longer holds onto the view tree after
        // unbinding.
        target.tabsCategories = null;
        target.tabsMonths = null;
        target.tabsDays = null;
        target.mainPager = null;
        target.future = null;
        target.past = null;
        target.adBanner = null;
        target.root = null;
        target.filter = null;

        // Each listener refers to the fragment, so removing them breaks the link from the views
        // back to the fragment.
        futureView.setOnClickListener(null);
        futureView = null;
        pastView.setOnClickListener(null);
        pastView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
