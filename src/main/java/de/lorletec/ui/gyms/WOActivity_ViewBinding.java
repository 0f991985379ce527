/*
 * Binds the required toolbar and root views of a WOActivity from a source view when constructed
 * and sets both fields back to null on unbind. A missing view id fails at bind time, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package de.lorletec.ui.gyms;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOActivity_ViewBinding implements Unbinder {
  private WOActivity target;

  public WOActivity_ViewBinding(WOActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
  }
}
