/*
 * Wires the image, title and root card of a PoisAdapter.ViewHolder to its item view and clears
 * them on unbind. Each lookup is required. A missing or mistyped view fails at bind time, and the
 * holder uses the fields without null checks.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * @see PoisAdapter.ViewHolder
 */
public class PoisAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PoisAdapter.ViewHolder target;

    public PoisAdapter$ViewHolder_ViewBinding(PoisAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    }

    @Override
    public void unbind() {
        PoisAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
        target.title = null;
        target.root = null;
    }
}
