/*
 * Finds the countdown view by id in the source view, assigns it to the overlay's cd field, and
 * nulls that field on unbind.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.views.CountDownNewView;
import de.sportcenter.R;

public class CDOverlay_ViewBinding implements Unbinder {
    private CDOverlay target;

    public CDOverlay_ViewBinding(CDOverlay target, View source) {
        this.target = target;

        target.cd = Utils.findRequiredViewAsType(source, R.id.cd, "field 'cd'", CountDownNewView.class);
    }

    @Override
    public void unbind() {
        CDOverlay target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cd = null;
    }
}
