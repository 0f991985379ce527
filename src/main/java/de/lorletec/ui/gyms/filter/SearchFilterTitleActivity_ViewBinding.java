/*
 * Binds the toolbar, the result list and the title field of a SearchFilterTitleActivity by id and
 * throws at once when one is missing or has another type. unbind nulls the same three fields and
 * throws if called twice.
 */
package de.lorletec.ui.gyms.filter;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SearchFilterTitleActivity_ViewBinding implements Unbinder {
  private SearchFilterTitleActivity target;

  public SearchFilterTitleActivity_ViewBinding(SearchFilterTitleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainListRV = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainListRV'", RecyclerView.class);
    target.poi = Utils.findRequiredViewAsType(source, R.id.poi, "field 'poi'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchFilterTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException; with no click
    // listeners bound, there is nothing else to remove.
    this.target = null;

    target.toolbar = null;
    target.mainListRV = null;
    target.poi = null;
  }
}
