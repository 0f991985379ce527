/*
 * Binds a news card holder to its layout. The image, title, date and card root are required
 * lookups stored on the holder. unbind clears them once and throws if called again. The ids and
 * types match the services binding, so one row layout fits either holder.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderProNews_ViewBinding implements Unbinder {
  private MainProfileListAdapter.MainListViewHolderProNews target;

  public MainProfileListAdapter$MainListViewHolderProNews_ViewBinding(
      MainProfileListAdapter.MainListViewHolderProNews target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The root must be a CardView; a layout whose root id is another view type throws here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
  }

  @Override
  public void unbind() {
    MainProfileListAdapter.MainListViewHolderProNews target = this.target;
    // Throws on a second unbind, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.root = null;
  }
}
