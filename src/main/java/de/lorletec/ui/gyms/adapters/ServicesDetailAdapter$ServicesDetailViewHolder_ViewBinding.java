/*
 * Connects a ServicesDetailViewHolder's title and image fields to views looked up by id in its
 * item view, and nulls them on unbind.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ServicesDetailAdapter$ServicesDetailViewHolder_ViewBinding implements Unbinder {
    private ServicesDetailAdapter.ServicesDetailViewHolder target;

    public ServicesDetailAdapter$ServicesDetailViewHolder_ViewBinding(ServicesDetailAdapter.ServicesDetailViewHolder target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view is not of the given type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServicesDetailAdapter.ServicesDetailViewHolder target = this.target;
        // A second unbind throws, because the first call clears the stored target on the next
        // line.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.image = null;
    }
}
