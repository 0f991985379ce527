/*
 * Looks up the TouchableFrameLayout with id map in the source view and assigns it to the
 * fragment's map field. unbind clears that field again.
 */
package de.lorletec.ui.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.views.TouchableFrameLayout;
import de.sportcenter.R;

public class GeneralMapFragment_ViewBinding implements Unbinder {
    private GeneralMapFragment target;

    public GeneralMapFragment_ViewBinding(GeneralMapFragment target, View source) {
        this.target = target;
        // Fails at once if the view is missing or is of another type.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TouchableFrameLayout.class);
    }

    @Override
    public void unbind() {
        GeneralMapFragment target = this.target;
        // Unbinding may happen only once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.map = null;
    }
}
