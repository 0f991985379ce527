/*
 * Butter Knife view binding for the suggestion row holder: the constructor finds the required name
 * TextView in the row view and stores it on the holder, and unbind later clears that reference.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SuggestionListAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {

    private SuggestionListAdapter.SuggestionViewHolder target;

    public SuggestionListAdapter$SuggestionViewHolder_ViewBinding(SuggestionListAdapter.SuggestionViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestionListAdapter.SuggestionViewHolder target = this.target;
        // Unbind may run only once, because the first call nulls the target and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
    }

}
