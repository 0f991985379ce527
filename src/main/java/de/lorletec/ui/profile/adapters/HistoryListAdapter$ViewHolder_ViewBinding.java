/*
 * Binds the title TextView of a HistoryListAdapter row holder from its item view and clears it
 * again on unbind. Each binding can be unbound only once, because a second unbind call finds the
 * target already cleared and throws.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class HistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryListAdapter.ViewHolder target;

    public HistoryListAdapter$ViewHolder_ViewBinding(HistoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
