/*
 * Binds the single title text view of a GFitValuesAdapter row, and clears it again on unbind. A
 * second call to unbind throws, because target is nulled before the field is cleared.
 */
package de.lorletec.ui.importData.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class GFitValuesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GFitValuesAdapter.ViewHolder target;

    public GFitValuesAdapter$ViewHolder_ViewBinding(GFitValuesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        GFitValuesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
