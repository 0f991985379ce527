/*
 * Connects a PhotoAttendAdapter.ViewHolder to its item view through two required image lookups,
 * for the photo and the delete marker. unbind sets both fields back to null, and a second call
 * throws because target was cleared by the first.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class PhotoAttendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAttendAdapter.ViewHolder target;

  public PhotoAttendAdapter$ViewHolder_ViewBinding(PhotoAttendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.view_photo_item_image, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.view_photo_item_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoAttendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
  }
}
