/*
 * Connects a MediasAdapter.ViewHolder to its item view. The constructor looks up three image views
 * and stores them on the holder, and unbind sets them back to null.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MediasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediasAdapter.ViewHolder target;

  public MediasAdapter$ViewHolder_ViewBinding(MediasAdapter.ViewHolder target, View source) {
    this.target = target;

    // play and youtube use optional lookups, so either is null when the layout lacks that id.
    // ivImage is a required lookup, and a layout without it fails when the binding is built.
    target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.youtube = Utils.findOptionalViewAsType(source, R.id.youtube, "field 'youtube'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.view_photo_item_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediasAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.youtube = null;
    target.ivImage = null;
  }
}
