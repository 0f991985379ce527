/*
 * Binds the views WOYMDetailActivity needs into its fields, after the parent binding has bound its
 * own. Every lookup here is required: a missing id or a view of the wrong type throws during
 * construction, and the quoted field name appears in the message. unbind nulls these fields, then
 * runs the parent's unbind. It may run only once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package de.lorletec.ui.woym;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.sportcenter.R;

public class WOYMDetailActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {
    private WOYMDetailActivity target;

    public WOYMDetailActivity_ViewBinding(WOYMDetailActivity target, View view) {
        // The parent binds first, so its fields are set before these lookups run.
        super(target, view);
        this.target = target;
        target.listRV = Utils.findRequiredViewAsType(view, R.id.listRV, "field 'listRV'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        target.comment_view = Utils.findRequiredViewAsType(view, R.id.comment_view, "field 'comment_view'", ViewGroup.class);
        target.progress_frame = Utils.findRequiredViewAsType(view, R.id.progress_frame, "field 'progress_frame'", ViewGroup.class);
        target.progress_bar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.progress_bar2 = Utils.findRequiredViewAsType(view, R.id.progress_bar2, "field 'progress_bar2'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        WOYMDetailActivity target = this.target;
        if (target != null) {
            // target is cleared before anything else, so a repeated unbind reaches the throw.
            this.target = null;
            target.listRV = null;
            target.root = null;
            target.comment_view = null;
            target.progress_frame = null;
            target.progress_bar = null;
            target.progress_bar2 = null;
            target.title = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
