/*
 * Connects a BodyCheckHistoryViewHolder to its layout: the constructor finds the required
 * RecyclerView with id history and stores it in the holder's history field, and unbind clears that
 * field again. Unbind works once per instance; a second call throws IllegalStateException.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodycheckListAdapter$BodyCheckHistoryViewHolder_ViewBinding implements Unbinder {
    private BodycheckListAdapter.BodyCheckHistoryViewHolder target;

    public BodycheckListAdapter$BodyCheckHistoryViewHolder_ViewBinding(BodycheckListAdapter.BodyCheckHistoryViewHolder target, View source) {
        this.target = target;

        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BodycheckListAdapter.BodyCheckHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history = null;
    }
}
