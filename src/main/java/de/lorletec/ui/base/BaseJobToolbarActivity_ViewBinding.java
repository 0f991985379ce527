/*
 * Binds the activity's toolbar from the layout as a required Toolbar when constructed, and clears
 * it again on unbind.
 */
package de.lorletec.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseJobToolbarActivity_ViewBinding implements Unbinder {
  private BaseJobToolbarActivity target;

  public BaseJobToolbarActivity_ViewBinding(BaseJobToolbarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseJobToolbarActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
