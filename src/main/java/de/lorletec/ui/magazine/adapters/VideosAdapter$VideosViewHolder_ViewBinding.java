/*
 * Binding for the video view holder; its constructor looks up the required image view in the
 * source layout by its id.
 */
package de.lorletec.ui.magazine.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class VideosAdapter$VideosViewHolder_ViewBinding implements Unbinder {
  public VideosAdapter$VideosViewHolder_ViewBinding(VideosAdapter$VideosViewHolder target, View source) {
    ImageView image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
