/*
 * Attaches the title and address TextViews of a SelectPoiAdapter item row to its holder and later
 * detaches them. The required-view lookups make a row lacking either id fail at construction, and
 * unbind throws if called twice because the target is nulled first.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SelectPoiAdapter$SelectPoiViewHolder_ViewBinding implements Unbinder {
  private SelectPoiAdapter.SelectPoiViewHolder target;

  public SelectPoiAdapter$SelectPoiViewHolder_ViewBinding(SelectPoiAdapter.SelectPoiViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPoiAdapter.SelectPoiViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.address = null;
  }
}
