/*
 * Binds a WOYMAdapter.WOYMTags holder. After the shared WOYMView views, it stores the tags_list
 * ChipGroup and the tags_edit EditText in the holder. No listeners are attached, so unbind only
 * sets the two fields to null before calling super.unbind.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import de.sportcenter.R;

public class WOYMAdapter$WOYMTags_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMTags target;

  public WOYMAdapter$WOYMTags_ViewBinding(WOYMAdapter.WOYMTags target, View source) {
    super(target, source);
    this.target = target;

    target.tagsList = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagsList'", ChipGroup.class);
    // Here the holder's text field comes from tags_edit, not from text_descr as in the description
    // binding.
    target.text = Utils.findRequiredViewAsType(source, R.id.tags_edit, "field 'text'", EditText.class);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMTags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsList = null;
    target.text = null;

    super.unbind();
  }
}
