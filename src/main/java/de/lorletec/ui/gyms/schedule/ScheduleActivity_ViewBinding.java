/*
 * Binds ScheduleActivity's toolbar, list and refresh layout by looking up their ids in the source
 * view. findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind
 * nulls the same three fields and may run only once per binding.
 */
package de.lorletec.ui.gyms.schedule;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
    private ScheduleActivity target;

    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scheduleRV = Utils.findRequiredViewAsType(source, R.id.comments_list, "field 'scheduleRV'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.scheduleRV = null;
        target.swipeRefresh = null;
    }
}
