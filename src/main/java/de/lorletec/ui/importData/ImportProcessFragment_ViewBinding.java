/*
 * Binds the four views of ImportProcessFragment by id and clears them again. The constructor looks
 * up each view in source and throws if it is missing or of the wrong type, and unbind sets the
 * fields back to null.
 */
package de.lorletec.ui.importData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.views.CircleFrameLayout;
import de.sportcenter.R;

public class ImportProcessFragment_ViewBinding implements Unbinder {
  private ImportProcessFragment target;

  public ImportProcessFragment_ViewBinding(ImportProcessFragment target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.logo_outer = Utils.findRequiredViewAsType(source, R.id.logo_outer, "field 'logo_outer'", CircleFrameLayout.class);
  }

  @Override
  public void unbind() {
    ImportProcessFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title1 = null;
    target.title2 = null;
    target.logo_outer = null;
  }
}
