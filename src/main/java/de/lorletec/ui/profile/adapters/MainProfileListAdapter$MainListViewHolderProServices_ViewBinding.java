/*
 * Binds a services card holder to its layout. It makes four required lookups: image, title, date
 * and the card root. unbind clears the four fields and nulls the target, so a second call throws.
 * The ids and view types are the same as in the news binding.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderProServices_ViewBinding implements Unbinder {
  private MainProfileListAdapter.MainListViewHolderProServices target;

  public MainProfileListAdapter$MainListViewHolderProServices_ViewBinding(
      MainProfileListAdapter.MainListViewHolderProServices target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // Type check against CardView; a different root view type under this id fails at construction.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
  }

  @Override
  public void unbind() {
    MainProfileListAdapter.MainListViewHolderProServices target = this.target;
    // Throws if unbind already ran, because the target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.root = null;
  }
}
