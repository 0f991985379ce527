/*
 * Looks up the text view by id in the given source view, assigns it to the overlay's field, and
 * clears that field again on unbind.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class AttentionOverlay_ViewBinding implements Unbinder {
    private AttentionOverlay target;

    public AttentionOverlay_ViewBinding(AttentionOverlay target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        AttentionOverlay target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
