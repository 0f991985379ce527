/*
 * LinearLayoutManager that lays out itemExtraSpace * extraItemCount extra pixels beyond both ends
 * of the viewport, on top of the base class's own extra space. This keeps views for that many
 * upcoming items ready before they scroll in. Both values default to 0 and are read at each layout
 * pass, so nothing extra is laid out until both are positive.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PrefetchLayoutManager extends LinearLayoutManager {
    private int extraItemCount;
    private int itemExtraSpace;

    public PrefetchLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PrefetchLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setExtraItemCount(int extraItemCount) {
        this.extraItemCount = extraItemCount;
    }

    public void setItemExtraSpace(int itemExtraSpace) {
        this.itemExtraSpace = itemExtraSpace;
    }

    /**
     * Index 0 is extra space at the start and index 1 at the end. Example: 3 items of 200 px add
     * 600 px on each side.
     */
    @Override
    protected void calculateExtraLayoutSpace(final RecyclerView.State state, final int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        if (this.extraItemCount > 0){
            extraLayoutSpace[0] += this.itemExtraSpace * this.extraItemCount;
            extraLayoutSpace[1] += this.itemExtraSpace * this.extraItemCount;
        }
    }
}
