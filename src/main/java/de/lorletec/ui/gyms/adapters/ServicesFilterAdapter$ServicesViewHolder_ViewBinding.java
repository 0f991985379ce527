/*
 * Connects a ServicesViewHolder's title field to the TextView with id title in its item view, and
 * nulls it on unbind.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ServicesFilterAdapter$ServicesViewHolder_ViewBinding implements Unbinder {
    private ServicesFilterAdapter.ServicesViewHolder target;

    public ServicesFilterAdapter$ServicesViewHolder_ViewBinding(ServicesFilterAdapter.ServicesViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ServicesFilterAdapter.ServicesViewHolder target = this.target;
        // A second unbind throws, since the first call clears the stored target on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
    }
}
