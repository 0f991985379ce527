/*
 * Binds the image, play and image_card fields of PicturesAdapterImageViewHolder to views inside
 * source, and clears them on unbind. Every view is required, and each is cast to the field's
 * declared type. No listeners are attached here, so unbind only nulls fields, and it throws if
 * called a second time.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class PhotomisssionDetailPicturesAdapter$PicturesAdapterImageViewHolder_ViewBinding implements Unbinder {
  private PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder target;

  public PhotomisssionDetailPicturesAdapter$PicturesAdapterImageViewHolder_ViewBinding(
      PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three ids with matching view classes.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
  }

  @Override
  public void unbind() {
    PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.play = null;
    target.image_card = null;
  }
}
