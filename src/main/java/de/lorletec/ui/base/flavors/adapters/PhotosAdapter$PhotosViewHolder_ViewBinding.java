/*
 * Binds the image, image_card and play fields of PhotosViewHolder to views inside source. image
 * and image_card are required, but play is optional: a layout without a play id still binds and
 * leaves play null. unbind clears all three fields and throws if called again.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class PhotosAdapter$PhotosViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.PhotosViewHolder target;

  public PhotosAdapter$PhotosViewHolder_ViewBinding(PhotosAdapter.PhotosViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotosAdapter.PhotosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.image_card = null;
    target.play = null;
  }
}
