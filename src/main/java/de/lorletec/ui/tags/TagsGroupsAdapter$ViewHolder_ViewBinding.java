/*
 * Binds a TagsGroupsAdapter.ViewHolder's title field to the TextView with id title in the row
 * view, throwing when that view is missing or of another type. unbind clears the field exactly
 * once, and a second call throws.
 */
package de.lorletec.ui.tags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TagsGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagsGroupsAdapter.ViewHolder target;

  public TagsGroupsAdapter$ViewHolder_ViewBinding(TagsGroupsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsGroupsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
