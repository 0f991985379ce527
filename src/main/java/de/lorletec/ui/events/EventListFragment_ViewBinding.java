/*
 * Finds the fragment's swipe-refresh layout and recycler view and stores them in its fields;
 * either lookup fails at bind time if the id is absent or the view has another type. unbind nulls
 * both fields and clears the stored target, so a second unbind throws.
 */
package de.lorletec.ui.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class EventListFragment_ViewBinding implements Unbinder {
    public EventListFragment_ViewBinding(EventListFragment target, View view) {
        this.target = target;

        target.srlMain = Utils.findRequiredViewAsType(view, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(view, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlMain = null;
        target.rvMain = null;
    }

    private EventListFragment target;
}
