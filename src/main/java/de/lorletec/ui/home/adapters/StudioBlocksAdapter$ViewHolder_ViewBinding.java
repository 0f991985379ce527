/*
 * Connects a StudioBlocksAdapter.ViewHolder to its item layout. The constructor looks up the
 * image, title and root container by id and stores them in the holder, and unbind clears those
 * references. Each instance serves one holder and can be unbound only once.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class StudioBlocksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudioBlocksAdapter.ViewHolder holder;

  public StudioBlocksAdapter$ViewHolder_ViewBinding(StudioBlocksAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StudioBlocksAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws, because the first call already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.image = null;
    holder.title = null;
    holder.root = null;
  }
}
