/*
 * Looks up the day holder's name text, number text and root layout in the row view and stores them
 * in the holder. findRequiredViewAsType throws when a view is missing or has another type.
 */
package de.lorletec.ui.events.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class DaysAdapter$DaysViewHolder_ViewBinding implements Unbinder {
    private DaysAdapter.DaysViewHolder target;

    public DaysAdapter$DaysViewHolder_ViewBinding(DaysAdapter.DaysViewHolder target, View source) {
        this.target = target;

        target.day_name = Utils.findRequiredViewAsType(source, R.id.day_name, "field 'day_name'", TextView.class);
        target.day_num = Utils.findRequiredViewAsType(source, R.id.day_num, "field 'day_num'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DaysAdapter.DaysViewHolder target = this.target;
        // unbind works once: it clears the stored target before nulling the holder's view fields,
        // so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
		 this.target = null;
		
		target.day_name = null;
		target.day_num = null;
		target.root = null;
    }
}
