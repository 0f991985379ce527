/*
 * Binds a HomeBlock to its layout. It stores the share view in the block's share field and routes
 * debounced clicks on share and calendar to onShareClick and onCalendarClick. unbind clears the
 * field and both listeners, and throws on a second call because target is nulled on the first.
 * Subclass bindings call this constructor first and this unbind last.
 */
package de.lorletec.ui.importData;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class HomeBlock_ViewBinding implements Unbinder {
    private HomeBlock target;

    private View shareView;

    private View calendarView;

    public HomeBlock_ViewBinding(final HomeBlock target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        View share = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
        target.share = share;
        shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        View view;
        view = Utils.findRequiredView(source, R.id.calendar, "method 'onCalendarClick'");
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCalendarClick();
            }
        });
    }

    public void unbind() {
        HomeBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share = null;

        shareView.setOnClickListener(null);
        shareView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
    }
}
