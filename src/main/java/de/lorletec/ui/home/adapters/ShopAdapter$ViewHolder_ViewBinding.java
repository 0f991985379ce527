/*
 * Connects a ShopAdapter.ViewHolder to its item layout. The constructor looks up the image, title,
 * price and root container by id and stores them in the holder. unbind clears those references
 * again. Each instance serves one holder and can be unbound only once.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ViewHolder holder;

  public ShopAdapter$ViewHolder_ViewBinding(ShopAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A missing id or a view of the wrong type fails at once, naming the field in the error.
    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    holder.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShopAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice throws, since the holder reference was cleared the first time.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.image = null;
    holder.title = null;
    holder.price = null;
    holder.root = null;
  }
}
