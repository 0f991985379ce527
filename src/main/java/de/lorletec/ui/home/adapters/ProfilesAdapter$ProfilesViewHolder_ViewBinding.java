/*
 * Links the views of a ProfilesAdapter.ProfilesViewHolder to its item view and clears them on
 * unbind. The image is required and fails the bind when missing. Name and title are optional and
 * stay null when the layout lacks them, which is why bindViewHolder checks those two.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * @see ProfilesAdapter.ProfilesViewHolder
 */
public class ProfilesAdapter$ProfilesViewHolder_ViewBinding implements Unbinder {

    private ProfilesAdapter.ProfilesViewHolder target;

    public ProfilesAdapter$ProfilesViewHolder_ViewBinding(ProfilesAdapter.ProfilesViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfilesAdapter.ProfilesViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
        target.name = null;
        target.title = null;
    }
}
