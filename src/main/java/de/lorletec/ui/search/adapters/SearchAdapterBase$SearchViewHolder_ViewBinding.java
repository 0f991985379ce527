/*
 * Binding helper for SearchAdapterBase.SearchViewHolder rows: the constructor does an optional
 * lookup of the image view in the source view, assigns no holder fields and throws, and unbind
 * always throws IllegalStateException.
 */
package de.lorletec.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SearchAdapterBase$SearchViewHolder_ViewBinding implements Unbinder {

  public SearchAdapterBase$SearchViewHolder_ViewBinding(SearchAdapterBase.SearchViewHolder target, View source) {
    ImageView image = Utils.findOptionalViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
