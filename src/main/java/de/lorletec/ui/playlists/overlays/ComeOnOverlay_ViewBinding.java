/*
 * Binds the overlay's tips1, tips2 and text fields to the views with the same ids in the source
 * view. Unbind sets all three fields back to null and throws on a second call.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ComeOnOverlay_ViewBinding implements Unbinder {
    private ComeOnOverlay target;

    public ComeOnOverlay_ViewBinding(ComeOnOverlay target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the error
        // message names the field.
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        ComeOnOverlay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tips1 = null;
        target.tips2 = null;
        target.text = null;
    }
}
