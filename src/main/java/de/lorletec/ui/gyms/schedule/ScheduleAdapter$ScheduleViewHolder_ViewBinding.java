/*
 * Binds a schedule row holder's day label, value label and root layout from the row view. A
 * missing or mistyped view makes the lookup fail when the holder is built. unbind sets the three
 * fields back to null and may be called only once.
 */
package de.lorletec.ui.gyms.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.ScheduleViewHolder target;

    public ScheduleAdapter$ScheduleViewHolder_ViewBinding(ScheduleAdapter.ScheduleViewHolder target, View source) {
        this.target = target;

        target.dayName = Utils.findRequiredViewAsType(source, R.id.day_name, "field 'dayName'", TextView.class);
        target.scheduleValue = Utils.findRequiredViewAsType(source, R.id.schedule_value, "field 'scheduleValue'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ScheduleAdapter.ScheduleViewHolder target = this.target;
        // target is cleared on the first unbind, so a repeated call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayName = null;
        target.scheduleValue = null;
        target.root = null;
    }
}
