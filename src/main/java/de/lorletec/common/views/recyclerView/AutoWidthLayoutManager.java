/*
 * When the adapter has at most two items, every generated LayoutParams gets a width equal to the
 * padded width divided by the item count, so one item fills the row and two items split it. With
 * more items the width from LinearLayoutManager is kept. The width is set only when params are
 * generated, and orientation is not checked.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that splits the available width evenly between the items when there are at most 2 items.
 */
public class AutoWidthLayoutManager extends LinearLayoutManager {

    public AutoWidthLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Example: padded width 1000 with 2 items gives 500 px per item; with 1 item the single item
     * gets the full 1000.
     */
    private RecyclerView.LayoutParams applyAutoWidth(RecyclerView.LayoutParams lp) {
        int count = getItemCount();
        if (count <= 2) {
            double fullWidth = getAvailableWidth();
            double itemWidth = fullWidth / count;
            lp.width = (int) Math.round(itemWidth);
        }
        return lp;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyAutoWidth(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyAutoWidth(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyAutoWidth(super.generateLayoutParams(lp));
    }
}
