/*
 * Binds NextExerciseOverlay's two station labels, their two backgrounds and its two arrows from an
 * inflated view, and clears them again on unbind. The constructor fails through findRequiredView
 * when an id is missing from the layout. Unbind can run only once, because the target is nulled
 * before the fields are cleared and a second call throws.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class NextExerciseOverlay_ViewBinding implements Unbinder {
  private NextExerciseOverlay target;

  public NextExerciseOverlay_ViewBinding(NextExerciseOverlay target, View source) {
    this.target = target;

    target.station1 = Utils.findRequiredViewAsType(source, R.id.station1, "field 'station1'", TextView.class);
    target.station2 = Utils.findRequiredViewAsType(source, R.id.station2, "field 'station2'", TextView.class);
    target.station1_bg = Utils.findRequiredView(source, R.id.station1_bg, "field 'station1_bg'");
    target.station2_bg = Utils.findRequiredView(source, R.id.station2_bg, "field 'station2_bg'");
    target.arrow1 = Utils.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = Utils.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
  }

  @Override
  public void unbind() {
    NextExerciseOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.station1 = null;
    target.station2 = null;
    target.station1_bg = null;
    target.station2_bg = null;
    target.arrow1 = null;
    target.arrow2 = null;
  }
}
