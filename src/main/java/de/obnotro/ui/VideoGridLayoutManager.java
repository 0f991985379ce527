/*
 * Lays out camera tiles in a grid that never scrolls, picking the span count from the number of
 * tiles. setSpanConfig fixes the mode and the odd-count span and applies them, while
 * onItemCountChanged reapplies the same rule for a new count; both go through applySpanForCount.
 * Separately, an adapter can install fixed layout params that every params factory copies, so each
 * new child gets the adapter's computed size instead of XML or default params.
 */
package de.obnotro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that sets its span count from the number of cameras
 * and can hand out fixed layout params; scrolling is disabled.
 */
public class VideoGridLayoutManager extends GridLayoutManager {
    /**
     * When set, a copy of this params object is returned from every layout-params factory instead
     * of the default ones.
     */
    private RecyclerView.LayoutParams overrideParams;
    private boolean halfSpanMode;
    private int oddSpanCount;

    public VideoGridLayoutManager(Context context) {
        // Starts with one span; the real count comes later from setSpanConfig or
        // onItemCountChanged.
        super(context, 1);
    }

    /**
     * used by adapter
     */
    public void setLayoutParamsOverride(ViewGroup.LayoutParams layoutParams) {
        // The cast throws ClassCastException unless the params are a RecyclerView.LayoutParams;
        // CamerasAdapter passes GridLayoutManager.LayoutParams, which qualifies.
        overrideParams = (RecyclerView.LayoutParams) layoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        // With scrolling off, every tile must fit the visible area, which is why CamerasAdapter
        // divides the full width and height among the tiles.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (overrideParams == null) {
            return super.generateDefaultLayoutParams();
        }
        // Each child gets its own copy, so later edits to one child's params leave the shared
        // override untouched.
        return new GridLayoutManager.LayoutParams(overrideParams);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        if (overrideParams == null) {
            return super.generateLayoutParams(context, attrs);
        }
        return new GridLayoutManager.LayoutParams(overrideParams);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (overrideParams == null) {
            return super.generateLayoutParams(lp);
        }
        return new GridLayoutManager.LayoutParams(overrideParams);
    }

    public void setSpanConfig(boolean halfSpanMode, int itemCount, int oddSpanCount) {
        this.oddSpanCount = oddSpanCount;
        this.halfSpanMode = halfSpanMode;

        applySpanForCount(itemCount);
    }

    public void onItemCountChanged(int itemCount) {
        applySpanForCount(itemCount);
    }

    private void applySpanForCount(int itemCount) {
        if (halfSpanMode) {
            // Half-span mode: 0 to 3 tiles get one span each (0 is raised to 1, since
            // GridLayoutManager rejects spans below 1). An even count over 3 splits into two rows,
            // e.g. 6 tiles give 3 spans. An odd count over 3, e.g. 5, uses oddSpanCount, which
            // therefore must be at least 1.
            if (itemCount <= 3) {
                setSpanCount(Math.max(1, itemCount));
            } else if (itemCount % 2 == 0) {
                setSpanCount(itemCount / 2);
            } else {
                setSpanCount(oddSpanCount);
            }
        } else {
            // Otherwise up to 2 tiles stack in one column, and 3 or more use two columns.
            if (itemCount <= 2) {
                setSpanCount(1);
            } else {
                setSpanCount(2);
            }
        }
    }
}
