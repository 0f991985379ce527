/*
 * Connects a BodyCheckListViewHolder to its row layout by looking up the date and hs TextViews by
 * id in the constructor and clearing both holder fields in unbind. A missing view fails at
 * construction, and calling unbind a second time throws IllegalStateException.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodycheckListAdapter$BodyCheckListViewHolder_ViewBinding implements Unbinder {
    private BodycheckListAdapter.BodyCheckListViewHolder target;

    public BodycheckListAdapter$BodyCheckListViewHolder_ViewBinding(BodycheckListAdapter.BodyCheckListViewHolder target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", TextView.class);
    }

    @Override
    public void unbind() {
        BodycheckListAdapter.BodyCheckListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.hs = null;
    }
}
