/*
 * Binds the toolbar and the recycler view from the activity's layout by id, after the base binding
 * has bound its own views. On unbind it sets both fields to null before the base unbind runs; a
 * second unbind throws, because target is cleared on the first call.
 */
package de.lorletec.ui.image;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class MediasActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
    private MediasActivity target;

    public MediasActivity_ViewBinding(MediasActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_medias_toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.activity_medias_rv_main, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MediasActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.rvMain = null;

        super.unbind();
    }
}
