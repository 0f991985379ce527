/*
 * Connects the category detail screen's fields to their views in the given root view and wires the
 * active button to onActivateClick. Unbinding clears every field and the click listener so the
 * activity's views can be freed.
 */
package de.lorletec.ui.routine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.sportcenter.R;

public class RoutineCategoryDetailActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {

    private RoutineCategoryDetailActivity target;
    private View activView;

    /**
     * Each lookup fails with the quoted field name if the view is missing or has the wrong type,
     * so a layout change is caught when the screen binds.
     */
    public RoutineCategoryDetailActivity_ViewBinding(RoutineCategoryDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.progress_value = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progress_value'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearProgressIndicator.class);
        target.start_title = Utils.findRequiredViewAsType(source, R.id.start_title, "field 'start_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activ, "field 'activ' and method 'onActivateClick'");
        target.activ = Utils.castView(view, R.id.activ, "field 'activ'", MaterialButton.class);
        activView = view;
        // The debouncing listener drops quick repeat taps, so one tap sends one toggle request.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onActivateClick();
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_subtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.posts_list = Utils.findRequiredViewAsType(source, R.id.posts_list, "field 'posts_list'", RecyclerView.class);
        target.posts_progress = Utils.findRequiredViewAsType(source, R.id.posts_progress, "field 'posts_progress'", ProgressBar.class);
        target.categories_rv = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories_rv'", RecyclerView.class);
    }

    /**
     * Calling unbind twice throws because target is already cleared; superclass bindings are
     * released last.
     */
    @Override
    public void unbind() {
        RoutineCategoryDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.duration = null;
        target.description = null;
        target.progress_value = null;
        target.progress = null;
        target.start_title = null;
        target.activ = null;
        target.toolbar_title = null;
        target.toolbar_subtitle = null;
        target.header = null;
        target.posts_list = null;
        target.posts_progress = null;
        target.categories_rv = null;
        // Removes the listener as well as the field so the button no longer holds a reference to
        // the activity.
        activView.setOnClickListener(null);
        activView = null;
        super.unbind();
    }
}
