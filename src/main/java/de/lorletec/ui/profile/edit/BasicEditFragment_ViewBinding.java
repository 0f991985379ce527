/*
 * Looks up the optional main_list view under the given root and stores it in the fragment's
 * mainListRV, which stays null if the layout lacks that view. unbind clears the field and works
 * once; a second call throws IllegalStateException.
 */
package de.lorletec.ui.profile.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasicEditFragment_ViewBinding implements Unbinder {
  private BasicEditFragment target;

  public BasicEditFragment_ViewBinding(BasicEditFragment target, View source) {
    this.target = target;

    target.mainListRV = Utils.findOptionalViewAsType(source, R.id.main_list, "field 'mainListRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasicEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainListRV = null;
  }
}
