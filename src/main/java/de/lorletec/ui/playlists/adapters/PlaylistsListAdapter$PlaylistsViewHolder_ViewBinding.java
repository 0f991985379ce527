/*
 * Wires a PlaylistsViewHolder's image, title and date fields to the views with matching ids under
 * a source view, and clears them again on unbind. The constructor looks each view up with
 * Butterknife's required-view helper, so a missing or wrongly typed view fails at bind time rather
 * than later.
 */
package de.lorletec.ui.playlists.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class PlaylistsListAdapter$PlaylistsViewHolder_ViewBinding implements Unbinder {
    private PlaylistsListAdapter.PlaylistsViewHolder target;

    public PlaylistsListAdapter$PlaylistsViewHolder_ViewBinding(PlaylistsListAdapter.PlaylistsViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        PlaylistsListAdapter.PlaylistsViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.date = null;
    }
}
