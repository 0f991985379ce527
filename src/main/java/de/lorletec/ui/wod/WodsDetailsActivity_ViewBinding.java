/*
 * Looks up the camera button in the inflated view on top of the parent's bindings. Unbinding
 * clears that button before the parent clears its own fields.
 */
package de.lorletec.ui.wod;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.ui.magazine.MagazineDetailsActivity_ViewBinding;
import de.sportcenter.R;

public class WodsDetailsActivity_ViewBinding extends MagazineDetailsActivity_ViewBinding {
  private WodsDetailsActivity activity;

  public WodsDetailsActivity_ViewBinding(WodsDetailsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WodsDetailsActivity activity = this.activity;
    // A second unbind throws, because the first one nulls the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.camera = null;

    super.unbind();
  }
}
