/*
 * Binds the three views of a CategoriesDbAdapter row holder from the row view and sets them back
 * to null on unbind. Calling unbind a second time throws IllegalStateException, since target has
 * already been cleared.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CategoriesDbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesDbAdapter.ViewHolder target;

  public CategoriesDbAdapter$ViewHolder_ViewBinding(CategoriesDbAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // root and image are looked up as optional, so they stay null when the row layout lacks them,
    // and the holder code checks both for null. Only title is required.
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesDbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.image = null;
    target.title = null;
  }
}
