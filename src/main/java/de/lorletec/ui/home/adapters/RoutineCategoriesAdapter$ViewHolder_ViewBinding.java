/*
 * Binds the title and progress indicator of a RoutineCategoriesAdapter.ViewHolder to its item view
 * and clears them on unbind. Both are required, so a missing or mistyped view fails at bind time.
 * The progress field is looked up by the workout_progress id.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.sportcenter.R;

public class RoutineCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {

    private de.lorletec.ui.home.adapters.RoutineCategoriesAdapter.ViewHolder target;

    public RoutineCategoriesAdapter$ViewHolder_ViewBinding(de.lorletec.ui.home.adapters.RoutineCategoriesAdapter.ViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.workout_progress, "field 'progress'", LinearProgressIndicator.class);
    }

    @Override
    public void unbind() {
        RoutineCategoriesAdapter.ViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.title = null;
        target.progress = null;
    }
}
