/*
 * Looks up the required image and play views in a SimplePicturesViewHolder's item view and stores
 * them on the holder. unbind sets both to null and throws if called again, because the first call
 * already cleared target.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SimplePicturesAdapter$SimplePicturesViewHolder_ViewBinding implements Unbinder {
  private SimplePicturesAdapter.SimplePicturesViewHolder target;

  public SimplePicturesAdapter$SimplePicturesViewHolder_ViewBinding(
      SimplePicturesAdapter.SimplePicturesViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimplePicturesAdapter.SimplePicturesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.play = null;
  }
}
