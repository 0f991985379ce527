/*
 * Fills CFBlockLivestreamsOnDemand's view fields and wires its see-all click handler from the root
 * view, then clears them on unbind(). The required lookups fail during binding when an id is
 * missing or has the wrong view type. The debouncing listener turns rapid repeat taps into a
 * single onSeeAllClick() call.
 */
package de.lorletec.ui.companyfitness;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CFBlockLivestreamsOnDemand_ViewBinding implements Unbinder {
    private CFBlockLivestreamsOnDemand target;
    /**
     * Kept so that unbind() can remove the click listener.
     */
    private View seeAllView;

    public CFBlockLivestreamsOnDemand_ViewBinding(CFBlockLivestreamsOnDemand target, View view) {
        this.target = target;
        target.wrapper = Utils.findRequiredViewAsType(view, R.id.ondemand_wrapper, "field 'wrapper'", ViewGroup.class);
        target.categories = Utils.findRequiredViewAsType(view, R.id.ondemand_categories, "field 'categories'", RecyclerView.class);
        target.itemsRV = Utils.findRequiredViewAsType(view, R.id.ondemand_items, "field 'itemsRV'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(view, R.id.ondemand_progress, "field 'progress'", ProgressBar.class);
        // One lookup serves both as the see_all field and as the click target.
        View nview = Utils.findRequiredView(view, R.id.ondemand_see_all, "field 'see_all' and method 'onSeeAllClick'");
        target.see_all = Utils.castView(nview, R.id.ondemand_see_all, "field 'see_all'", TextView.class);
        seeAllView = nview;
        nview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSeeAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        CFBlockLivestreamsOnDemand target = this.target;
        // Throws if unbind() is called a second time, because target is set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapper = null;
        target.categories = null;
        target.itemsRV = null;
        target.progress = null;
        target.see_all = null;

        seeAllView.setOnClickListener(null);
        seeAllView = null;
    }
}
