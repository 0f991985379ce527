/*
 * Fills the overlay's seven view fields, three images and four text views, from views found by id
 * in the source view. Unbind clears all seven fields and, because target is nulled, throws if
 * called again.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class HrOverlay_ViewBinding implements Unbinder {
    private HrOverlay target;

    public HrOverlay_ViewBinding(HrOverlay target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so the overlay's
        // layout must contain all seven views.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.hr_icon = Utils.findRequiredViewAsType(source, R.id.hr_icon, "field 'hr_icon'", ImageView.class);
        target.cal_icon = Utils.findRequiredViewAsType(source, R.id.cal_icon, "field 'cal_icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
        target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    }

    @Override
    public void unbind() {
        HrOverlay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are nulled the views can be released, and the overlay must not touch
        // them afterwards.
        target.avatar = null;
        target.hr_icon = null;
        target.cal_icon = null;
        target.name = null;
        target.time = null;
        target.hr = null;
        target.calories = null;
    }
}
