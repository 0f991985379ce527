/*
 * Binds the list and swipe-refresh views of a TrainingInfoHistoricalDataFragment layout to its
 * fields when constructed, and nulls them again in unbind().
 */
package de.lorletec.ui.profile.edit.training;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainingInfoHistoricalDataFragment_ViewBinding implements Unbinder {
    private TrainingInfoHistoricalDataFragment target;

    /**
     * Both lookups fail during binding if the layout lacks main_list or srl, or if either has
     * another class.
     */
    public TrainingInfoHistoricalDataFragment_ViewBinding(TrainingInfoHistoricalDataFragment target, View source) {
        this.target = target;

        target.mainListRV = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainListRV'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrainingInfoHistoricalDataFragment target = this.target;
        // A second unbind() throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainListRV = null;
        target.srl = null;
    }
}
