/*
 * Assigns the overlay's title and six settings labels from text views found by id in the source
 * view. Unbind sets all seven fields back to null.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class IntroOverlay_ViewBinding implements Unbinder {
    private IntroOverlay target;

    public IntroOverlay_ViewBinding(IntroOverlay target, View source) {
        this.target = target;

        // Any missing id or view that is not a TextView throws here, so the intro layout must
        // define all seven views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
        target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
        target.reps = Utils.findRequiredViewAsType(source, R.id.reps, "field 'reps'", TextView.class);
        target.rounds = Utils.findRequiredViewAsType(source, R.id.rounds, "field 'rounds'", TextView.class);
        target.breaks = Utils.findRequiredViewAsType(source, R.id.breaks, "field 'breaks'", TextView.class);
        target.station = Utils.findRequiredViewAsType(source, R.id.station, "field 'station'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroOverlay target = this.target;
        // target is nulled before the fields, so a second unbind fails at the check rather than
        // dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.work = null;
        target.rest = null;
        target.reps = null;
        target.rounds = null;
        target.breaks = null;
        target.station = null;
    }
}
