/*
 * Binds TipsOverlay's text view by id, failing when the layout has no such view, and nulls it on
 * unbind. The target is cleared first, so a second unbind throws.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TipsOverlay_ViewBinding implements Unbinder {
  private TipsOverlay target;

  public TipsOverlay_ViewBinding(TipsOverlay target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TipsOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
