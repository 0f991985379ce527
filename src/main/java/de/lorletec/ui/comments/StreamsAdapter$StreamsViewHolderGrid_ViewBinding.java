/*
 * Binds a grid cell holder's image and imagePlay, both required ImageViews, without click
 * listeners. unbind nulls both fields and throws IllegalStateException if it is called a second
 * time.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderGrid_ViewBinding implements Unbinder {
  private StreamsAdapter.StreamsViewHolderGrid target;

  public StreamsAdapter$StreamsViewHolderGrid_ViewBinding(StreamsAdapter.StreamsViewHolderGrid target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The imagePlay field is filled from R.id.image_play. A layout missing that id makes this
    // lookup throw.
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderGrid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imagePlay = null;
  }
}
