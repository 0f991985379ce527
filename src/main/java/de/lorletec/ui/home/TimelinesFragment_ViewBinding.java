/*
 * Binds TimelinesFragment's @BindView fields to views found in the fragment's root and routes taps
 * on the partner filter button to onPartnersFilterClick. unbind nulls those fields and detaches
 * the click listener, and it throws IllegalStateException if called a second time.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.views.TabLayoutAuto;
import de.sportcenter.R;

public class TimelinesFragment_ViewBinding implements Unbinder {
    private TimelinesFragment target;
    private View partnersFilterView;

    public TimelinesFragment_ViewBinding(final TimelinesFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up at bind time.
        target.commentRoot = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentRoot'", RelativeLayout.class);
        target.rootScene = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootScene'", ViewGroup.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayoutAuto.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.partners_wrapper = Utils.findRequiredViewAsType(source, R.id.partners_wrapper, "field 'partners_wrapper'", ViewGroup.class);

        // The filter button is looked up once and kept in partnersFilterView, because unbind needs
        // this view after target.partners_filter has been nulled.
        View view = Utils.findRequiredView(source, R.id.partners_filter, "field 'partners_filter' and method 'onPartnersFilterClick'");
        target.partners_filter = Utils.castView(view, R.id.partners_filter, "field 'partners_filter'", MaterialButton.class);
        this.partnersFilterView = view;

        // The debounced listener ignores a second tap until its reset runs, so a quick double tap
        // opens the filter dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPartnersFilterClick();
            }
        });

        target.partners_listRv = Utils.findRequiredViewAsType(source, R.id.partners_list, "field 'partners_listRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields; the null check turns
        // a repeated unbind into an IllegalStateException.
        TimelinesFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.commentRoot = null;
        target.rootScene = null;
        target.tabs = null;
        target.pager = null;
        target.scrollView = null;
        target.partners_wrapper = null;
        target.partners_filter = null;
        target.partners_listRv = null;
        this.partnersFilterView.setOnClickListener(null);
        this.partnersFilterView = null;
    }
}
