/*
 * Binds a WOYMAdapter.WOYMDescr holder. After the base WOYMView binding sets the shared views, the
 * text_descr view is stored in target.text and no listener is attached. unbind clears that field
 * and then calls super.unbind.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMDescr_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMDescr target;

  public WOYMAdapter$WOYMDescr_ViewBinding(WOYMAdapter.WOYMDescr target, View source) {
    super(target, source);
    this.target = target;

    // The description text names only the field, because no handler method is wired to this view.
    target.text = Utils.findRequiredViewAsType(source, R.id.text_descr, "field 'text'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMDescr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    super.unbind();
  }
}
