/*
 * Binds the progress bar of an ImportAuthFragment's view and clears it again: the constructor
 * looks up R.id.progress in the given root view and fails when it is absent or is not a
 * ProgressBar, and unbind nulls the field.
 */
package de.lorletec.ui.importData;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ImportAuthFragment_ViewBinding implements Unbinder {
  private ImportAuthFragment target;

  public ImportAuthFragment_ViewBinding(ImportAuthFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImportAuthFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
