/*
 * Binds the album row's two views by resource id into the holder's image and play fields, and
 * clears them again on unbind.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderAlbums_ViewBinding implements Unbinder {
    private MainProfileListAdapter.MainListViewHolderAlbums target;

    public MainProfileListAdapter$MainListViewHolderAlbums_ViewBinding(MainProfileListAdapter.MainListViewHolderAlbums target, View source) {
      this.target = target;
      // findRequiredViewAsType fails if the id is absent or has another type; the quoted field
      // name goes into that error message.
      target.image = Utils.findRequiredViewAsType(source, R.id.view_photo_item_image, "field 'image'", ImageView.class);
      target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    }

    @Override
    public void unbind() {
      MainProfileListAdapter.MainListViewHolderAlbums target = this.target;
      if (target == null) {
        // A second unbind call lands here, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      target.image = null;
      target.play = null;
    }
}
