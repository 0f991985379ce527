/*
 * Assigns the overlay's description, title and guideline fields from views found by id in the
 * source view, and nulls them on unbind.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ExerciseOverlay_ViewBinding implements Unbinder {
    private ExerciseOverlay target;

    public ExerciseOverlay_ViewBinding(ExerciseOverlay target, View source) {
        this.target = target;

        target.exercise_desc = Utils.findRequiredViewAsType(source, R.id.exercise_desc, "field 'exercise_desc'", TextView.class);
        target.exercise = Utils.findRequiredViewAsType(source, R.id.exercise, "field 'exercise'", TextView.class);
        // The guideline is looked up as a Guideline, so a view of another type with this id makes
        // the lookup fail.
        target.exercise_top = Utils.findRequiredViewAsType(source, R.id.exercise_top, "field 'exercise_top'", Guideline.class);
    }

    @Override
    public void unbind() {
        ExerciseOverlay target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exercise_desc = null;
        target.exercise = null;
        target.exercise_top = null;
    }
}
