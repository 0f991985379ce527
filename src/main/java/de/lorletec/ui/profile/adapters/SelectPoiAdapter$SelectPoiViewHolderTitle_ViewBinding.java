/*
 * Binds and releases the single title TextView of a SelectPoiAdapter header row: the constructor
 * looks the view up in the row and stores it on the holder, and unbind clears it again, with a
 * second unbind throwing.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SelectPoiAdapter$SelectPoiViewHolderTitle_ViewBinding implements Unbinder {
  private SelectPoiAdapter.SelectPoiViewHolderTitle target;

  public SelectPoiAdapter$SelectPoiViewHolderTitle_ViewBinding(SelectPoiAdapter.SelectPoiViewHolderTitle target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPoiAdapter.SelectPoiViewHolderTitle target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
  }
}
