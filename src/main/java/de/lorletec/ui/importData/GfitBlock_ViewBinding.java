/*
 * Connects a GfitBlock to its inflated layout. After the HomeBlock bindings run, it looks up the
 * values RecyclerView and sets a debounced share click listener; unbind undoes both before
 * delegating to the parent. A second unbind throws because target is cleared on the first.
 */
package de.lorletec.ui.importData;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class GfitBlock_ViewBinding extends HomeBlock_ViewBinding {
    private GfitBlock target;

    public GfitBlock_ViewBinding(final GfitBlock target, View source) {
        super(target, source);

        this.target = target;

        target.values = Utils.findRequiredViewAsType(source, R.id.values, "field 'values'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
        shareView3 = view;
        // Replaces the listener that HomeBlock_ViewBinding set on the same view. Both call
        // onShareClick, which dispatches to GfitBlock's override.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        GfitBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.values = null;

        shareView3.setOnClickListener(null);
        shareView3 = null;

        super.unbind();
    }

    private View shareView3;
}
