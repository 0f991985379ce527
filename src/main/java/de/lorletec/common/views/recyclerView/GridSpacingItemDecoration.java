/*
 * Adds column gaps and a top gap for every row after the first in a grid filled in adapter order.
 * Each item is assumed to take one span, since its column is position % spanCount. The
 * four-argument constructor also creates a Paint, which onDrawOver uses to draw a vertical divider
 * at the right edge of each non-last column and one horizontal line under the first item. Without
 * that Paint, onDrawOver draws nothing.
 */
package de.lorletec.common.views.recyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;

    private int spanCount;
    private int spacing;
    /**
     * Set only by the color constructor.
     */
    private int lastColumn;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int dividerColor) {
        this(spanCount, spacing, includeEdge);

        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStrokeWidth(spacing);

        lastColumn = spanCount - 1;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        // Example with 3 spans and spacing 12: column 0 gets left 0 and right 8, column 1 gets 4
        // and 4, column 2 gets 8 and 0. Each neighbouring pair adds up to 12.
        int column = position % spanCount; // item column

        outRect.left = spacing * column / spanCount;
        // With includeEdge the very last adapter item gets no right offset; without it every item
        // gets one.
        if (includeEdge) {
            if (position < state.getItemCount()-1) {
                outRect.right = spacing - spacing * (column+1) / spanCount;
            }
        } else {
            outRect.right = spacing - spacing * (column+1) / spanCount;
        }

        // Items in the first row (position < spanCount) get no top gap.
        if (position >= spanCount) {
            outRect.top = spacing; // item top
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child); // item position

            int column = position % spanCount; // item column

            if (column == lastColumn) {
                continue;
            }

            // Start and end share the same x at the child's right edge, including its translation,
            // so the line is vertical and spans the child's height.
            float dividerLeft = child.getX() + child.getWidth();
            float dividerRight = child.getX() + child.getWidth();
            int dividerTop = child.getTop();
            int dividerBottom = child.getBottom();

            c.drawLine(dividerLeft, dividerTop, dividerRight, dividerBottom, paint);

            // the first item also draws a horizontal line across the list below it
            if (column == 0 && position == 0) {
                c.drawLine(parent.getPaddingLeft(), dividerBottom, parent.getWidth() - parent.getPaddingRight(), dividerBottom, paint);
            }
        }
    }
}
