/*
 * Connects a BodyCheckMatrixViewHolder to its layout: the constructor sets the center ImageView
 * and the root ViewGroup fields from the row view, and unbind nulls them. root is only cast to
 * ViewGroup, so any layout type works there, and unbind throws if it is called twice.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodycheckListAdapter$BodyCheckMatrixViewHolder_ViewBinding implements Unbinder {
    private BodycheckListAdapter.BodyCheckMatrixViewHolder target;

    public BodycheckListAdapter$BodyCheckMatrixViewHolder_ViewBinding(BodycheckListAdapter.BodyCheckMatrixViewHolder target, View source) {
        this.target = target;

        target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BodycheckListAdapter.BodyCheckMatrixViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.center = null;
        target.root = null;
    }
}
