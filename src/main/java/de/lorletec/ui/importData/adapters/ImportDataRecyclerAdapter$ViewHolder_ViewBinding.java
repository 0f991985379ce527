/*
 * Binds the SwitchOnOff view of an ImportDataRecyclerAdapter row to its data field. unbind nulls
 * that field, and a second call throws because target is cleared first.
 */
package de.lorletec.ui.importData.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.views.SwitchOnOff;
import de.sportcenter.R;

public class ImportDataRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImportDataRecyclerAdapter.ViewHolder target;

    public ImportDataRecyclerAdapter$ViewHolder_ViewBinding(ImportDataRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", SwitchOnOff.class);
    }

    @Override
    public void unbind() {
        ImportDataRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data = null;
    }
}
